// Stand-in for Appodeal's native ad (Appodeal SDK not served here): the texts of one loaded ad.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public class NativeAd {

    private final String title;
    private final String description;
    private final String callToAction;

    public NativeAd(String title, String description, String callToAction) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    // No ad network here supplies its own attribution view.
    public View getProviderView(Context context) {
        return null;
    }
}
