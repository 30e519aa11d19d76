// Stand-in for Appodeal's rewarded ad adapter base (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

public abstract class UnifiedRewarded {

    public abstract void load(ContextProvider contextProvider, UnifiedAdParams params, Object adTypeParams, UnifiedAdCallback callback);

    public abstract void show(Activity activity, UnifiedFullscreenAdCallback callback);

    public abstract void onDestroy();
}
