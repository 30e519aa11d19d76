// Stand-in for Appodeal's stack analytics settings (Appodeal SDK internals, not served here): whether reports may be sent now.
package com.appodeal.ads.services.stack_analytics;

public class StackConfig {

    /** Set by the service while the device has a network connection. */
    public volatile boolean online;

    public boolean isOnline() {
        return online;
    }
}
