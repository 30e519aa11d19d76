package features;

import java.util.concurrent.atomic.AtomicBoolean;

/** A feature the server can switch on; once on and started it stays so for the run. */
public final class FeatureSwitch {

    public static final FeatureSwitch INSTANCE = new FeatureSwitch();

    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static final AtomicBoolean started = new AtomicBoolean(false);

    private FeatureSwitch() {
    }

    /** Starts the feature if it is switched on. */
    public static void start() {
        // Nothing resets started, so switching enabled off later leaves started true.
        if (enabled.get()) {
            started.set(true);
        }
    }
}
