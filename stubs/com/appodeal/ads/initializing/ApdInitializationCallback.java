// Stand-in for Appodeal's initialization callback (Appodeal SDK not served here).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {

    // Called once initialization ends; the list holds the errors, empty when none.
    void onInitializationFinished(List<ApdInitializationError> errors);
}
