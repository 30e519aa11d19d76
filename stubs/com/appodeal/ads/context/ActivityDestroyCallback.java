// Stand-in for Appodeal's activity-destroyed callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.context;

import android.app.Activity;

public interface ActivityDestroyCallback {

    void invoke(Activity activity);
}
