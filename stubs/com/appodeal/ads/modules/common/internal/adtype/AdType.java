// Stand-in for Appodeal's ad types (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.adtype;

public enum AdType {
    Interstitial("interstitial"),
    Video("video"),
    Rewarded("rewarded_video"),
    Banner("banner"),
    Mrec("mrec"),
    Native("native");

    private final String displayName;

    AdType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
