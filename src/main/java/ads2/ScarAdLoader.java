/*
 * Lists the two load operations a SCAR loader provides, rewarded and interstitial, each taking a
 * context, an ad config and a handler for that ad type.
 */
package ads2;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.AdConfig;

public interface ScarAdLoader {

    public void loadRewarded(Context context, AdConfig config, ScarRewardedAdHandler adHandler2);

    public void loadInterstitial(Context context, AdConfig adConfig, ScarInterstitialAdHandler scarInterstitialAdHandler);
}
