// Stand-in for Appodeal's Meta Audience Network adapter (Appodeal SDK internals, not served here).
package com.appodeal.ads.adapters.meta;

import com.appodeal.ads.networking.LoadingError;
import com.facebook.ads.AdError;

public final class MetaNetwork {

    private MetaNetwork() {
    }

    // Meta's error codes as Appodeal load errors.
    public static LoadingError mapError(AdError error) {
        if (error == null) {
            return LoadingError.InternalError;
        }
        switch (error.getErrorCode()) {
            case AdError.NO_FILL_ERROR_CODE:
                return LoadingError.NoFill;
            case AdError.NETWORK_ERROR_CODE:
                return LoadingError.ConnectionError;
            default:
                return LoadingError.InternalError;
        }
    }

    // What one Meta ad request needs.
    public static final class RequestParams {

        public final String metaKey;

        public RequestParams(String metaKey) {
            this.metaKey = metaKey;
        }
    }
}
