// Stand-in for Appodeal's network adapter callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

import com.appodeal.ads.networking.LoadingError;

public interface UnifiedAdCallback {

    void onAdLoadFailed(LoadingError error);

    void onAdClicked();

    // Logs a network's own error text and code.
    void printError(String message, Object code);
}
