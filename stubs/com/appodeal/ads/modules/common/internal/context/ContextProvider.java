// Stand-in for Appodeal's context provider interface (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {

    Context getApplicationContext();

    // Receives the app's context and its current activity.
    interface Synchronizer {

        void setActivity(Activity activity);

        void setApplicationContext(Context applicationContext);

        void setAutomaticActivityObserving(boolean enabled);
    }
}
