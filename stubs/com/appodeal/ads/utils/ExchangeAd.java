// Stand-in for Appodeal's exchange ad (Appodeal SDK internals, not served here): there is no exchange server to report to.
package com.appodeal.ads.utils;

public class ExchangeAd {

    // Reports an error code for this ad: no tracking server here, so nothing is sent.
    public void trackError(int code) {
    }
}
