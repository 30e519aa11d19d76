package device;

import java.util.ArrayList;
import java.util.List;

/** The device's CPU facts, read once from sysfs and kept for the whole run. */
public final class CpuInfo {

    /**
     * One shared instance for the run; the constructor is private, so no other can be made.
     */
    public static final CpuInfo instance = new CpuInfo();

    /** Each core's highest clock in MHz, filled by the first reader. */
    public final List<Integer> maxFrequencies = new ArrayList<>();

    private CpuInfo() {
    }
}
