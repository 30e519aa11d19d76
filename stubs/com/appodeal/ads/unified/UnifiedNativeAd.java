// Stand-in for Appodeal's native ad built by a network adapter (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public abstract class UnifiedNativeAd {

    public final String title;
    public final String description;
    public final String callToAction;
    public final String imageUrl;
    public final String iconUrl;
    public final Float rating;

    public UnifiedNativeAd(String title, String description, String callToAction, String imageUrl, String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }
}
