/*
 * A Callable whose mode chooses the result. Mode 0 returns the cache directory of the context held
 * in AppContextHolder. Any other mode returns CpuInfo.instance.maxFrequencies, filling it on first
 * use from each core's cpuinfo_max_freq file in sysfs. Two shared instances cover the two modes.
 * The frequency list returned is the one owned by CpuInfo, so later calls return the same cached
 * contents.
 */
package app.graph;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import device.CpuInfo;
import files.TextFiles;

/**
 * Background task that returns either the application cache directory (mode 0)
 * or the cached list of maximum CPU core frequencies (any other mode).
 */
public final class SystemInfoTask implements Callable {
    public final int mode;

    public SystemInfoTask(int mode) {
        this.mode = mode;
    }

    public static final SystemInfoTask cacheDirTask = new SystemInfoTask(0);

    public static final SystemInfoTask cpuFreqTask = new SystemInfoTask(1);

    @Override
    public Object call() {
        switch (mode) {
            case 0: {
                Context context = AppContextHolder.applicationContext;
                if (context == null) {
                    // Throws an UninitializedPropertyAccessException naming "applicationContext"
                    // when no application context was stored.
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                return context.getCacheDir();
            }
            default: {
                CpuInfo cpuInfo = CpuInfo.instance;
                // A non-empty list means an earlier call already scanned; if no readable file was
                // found before, the list stays empty and every call scans again.
                if (!cpuInfo.maxFrequencies.isEmpty()) {
                    return cpuInfo.maxFrequencies;
                }

                File[] fileArray = new File("/sys/devices/system/cpu").listFiles();
                // listFiles returns null when the directory is missing or unreadable; a fresh
                // empty list is returned then, not the cached one.
                if (fileArray == null) {
                    return new ArrayList();
                }
                for (File file : fileArray) {
                    // Matches names such as "cpu0" or "cpu12" but not "cpufreq" or "cpuidle".
                    if (file.getName().matches("cpu[0-9]+")) {
                        File freqFile = new File(file, "cpufreq/cpuinfo_max_freq");
                        if (freqFile.exists() && freqFile.canRead()) {
                            // A file that cannot be read or parsed is skipped silently, so the
                            // list can hold fewer entries than there are cores.
                            try {
                                String read = TextFiles.readText(freqFile);
                                if (read != null) {
                                    // The sysfs value is in kHz, and dividing by 1000 gives MHz:
                                    // "2841600" becomes 2841. Entries follow listFiles order,
                                    // which is not sorted.
                                    cpuInfo.maxFrequencies.add(Integer.valueOf((int) (Long.parseLong(read.trim()) / 1000)));
                                }
                            } catch (NumberFormatException | IOException ignored) {
                            }
                        }
                    }
                }
                return cpuInfo.maxFrequencies;
            }
        }
    }
}
