// Stand-in for Google Mobile Ads' ad request (play-services-ads not served here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

public class AdRequest {

    public final AdInfo adInfo;

    AdRequest(Builder builder) {
        adInfo = builder.adInfo;
    }

    public static class Builder {

        AdInfo adInfo;

        public Builder setAdInfo(AdInfo info) {
            adInfo = info;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
