package startup;

import ml.ModelRunner;

/** Background jobs run once when the app's helpers start. */
public final class StartupJobs {

    /** Readies the on-device models. */
    public static final Runnable INIT = ModelRunner::enable;

    /**
     * Only constants live here, so it is never instantiated.
     */
    private StartupJobs() {
    }
}
