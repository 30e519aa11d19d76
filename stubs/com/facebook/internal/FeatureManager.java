// Stand-in for the Facebook SDK's feature manager (not served here): no gatekeeper server is asked, so every
// feature reads as off.
package com.facebook.internal;

public final class FeatureManager {

    public static final FeatureManager INSTANCE = new FeatureManager();

    private FeatureManager() {
    }

    // Tells the callback whether the feature is on: nothing was fetched, so it is off.
    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(false);
    }

    // The features the app asks about.
    public enum Feature {
        CrashReport,
        ErrorReport,
        AnrReport
    }

    // Hears whether a feature is on.
    public interface Callback {

        void onCompleted(boolean enabled);
    }
}
