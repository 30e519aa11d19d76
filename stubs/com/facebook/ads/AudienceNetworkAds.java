// Stand-in for Meta Audience Network's initialization (Audience Network SDK not served here).
package com.facebook.ads;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public interface InitListener {

        void onInitialized(InitResult result);
    }

    public interface InitResult {

        boolean isSuccess();

        String getMessage();
    }
}
