// Stand-in for the crash reporter's logger (the Sentry internal shrunk into this package; not served under this name): writes to the Android log.
package reporting;

import android.util.Log;

public class ReportLogger {
    private static final String TAG = "Reporting";

    public void log(LogLevel level, String format, Object... args) {
        write(level, String.format(format, args), null);
    }

    public void logThrowable(LogLevel level, String message, Throwable throwable) {
        write(level, message, throwable);
    }

    public void logThrowableFormatted(LogLevel level, Throwable throwable, String format, Object... args) {
        write(level, String.format(format, args), throwable);
    }

    private static void write(LogLevel level, String message, Throwable throwable) {
        if (level == LogLevel.ERROR) {
            Log.e(TAG, message, throwable);
        } else {
            Log.d(TAG, message, throwable);
        }
    }
}
