// Stand-in for ironSource's log listener (ironSource SDK not served here).
package com.ironsource.mediationsdk.logger;

public interface LogListener {

    void onLog(IronSourceLogger.IronSourceTag tag, String message, int logLevel);
}
