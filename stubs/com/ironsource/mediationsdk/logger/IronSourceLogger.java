// Stand-in for ironSource's logger (ironSource SDK not served here): its log sources.
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {

    private IronSourceLogger() {
    }

    public enum IronSourceTag {
        API,
        ADAPTER_API,
        CALLBACK,
        ADAPTER_CALLBACK,
        NETWORK,
        INTERNAL,
        NATIVE,
        EVENT
    }
}
