// Stand-in for the IAB (VAST/MRAID) library's logger (explorestack iab not served here): writes to logcat by level.
package common;

import android.util.Log;

public class Logger {

    public enum LogLevel {
        debug,
        info,
        warning,
        error,
        none
    }

    // One level for all loggers, as the library sets it globally.
    private static volatile LogLevel level = LogLevel.error;

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static boolean isLoggable(LogLevel wanted, String message) {
        return level != LogLevel.none && wanted.ordinal() >= level.ordinal();
    }

    public void setLevel(LogLevel newLevel) {
        level = newLevel;
    }

    public void debug(String prefix, String message) {
        if (isLoggable(LogLevel.debug, message)) {
            Log.d(tag, "[" + prefix + "] " + message);
        }
    }

    public void info(String prefix, String message) {
        if (isLoggable(LogLevel.info, message)) {
            Log.i(tag, "[" + prefix + "] " + message);
        }
    }

    public void error(String prefix, Throwable error) {
        if (isLoggable(LogLevel.error, prefix)) {
            Log.e(tag, "[" + prefix + "]", error);
        }
    }
}
