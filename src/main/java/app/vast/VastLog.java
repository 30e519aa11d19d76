/*
 * Static logging helpers for VAST code; every method except logError goes through one shared
 * Logger.
 */
package app.vast;

import android.util.Log;

import common.Logger;

public final class VastLog {

  public static final Logger log = new Logger("VastLog");

  public static void logDebug(String str, String str2) {
    log.debug(str, str2);
  }

  public static void logError(String str, String str2, Throwable th) {
    if (Logger.isLoggable(Logger.LogLevel.error, str2)) {
      // Writes "[tag] message" under the VastLog tag. Example: logError("Player", "timeout", e)
      // logs "[Player] timeout" with e's stack trace.
      Log.e("VastLog", "[" + str + "] " + str2, th);
    }
  }

  public static void logInfo(String str, String str2) {
    log.info(str, str2);
  }

  public static void logThrowable(String str, Throwable th) {
    log.error(str, th);
  }

  public static void setLogLevel(Logger.LogLevel level) {
    log.setLevel(level);
  }
}
