// Stand-in for the crash reporter's device-facts source (a Sentry Android internal under a shrunk name the served Sentry 6.34.0 does not have): the context, root checker, emulator check and options the device-facts task reads.
package io.sentry.android.core;

import android.content.Context;

import device.RootChecker;
import io.sentry.ILogger;

public class q_2 {
    public final Context context;
    public final RootChecker rootChecker;
    public final BuildInfoProvider emulatorDetector;
    public final Options options;

    public q_2(Context context, RootChecker rootChecker, BuildInfoProvider emulatorDetector, Options options) {
        this.context = context;
        this.rootChecker = rootChecker;
        this.emulatorDetector = emulatorDetector;
        this.options = options;
    }

    /** The reporter's options: where it logs. */
    public static class Options {
        private final ILogger logger;

        public Options(ILogger logger) {
            this.logger = logger;
        }

        public ILogger getLogger() {
            return logger;
        }
    }
}
