// Stand-in for Appodeal's current-activity callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.context;

import android.app.Activity;

public interface ActivityStateCallback {

    // The activity now in front, or null when it paused.
    void invoke(Activity activity);
}
