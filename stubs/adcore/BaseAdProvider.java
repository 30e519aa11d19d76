// Stand-in for Unity Ads' SCAR ad provider base (Unity Ads internals, not served here).
package adcore;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adinfo.AdInfoCollector;
import adrequest.AdUnitRequest;

public abstract class BaseAdProvider {

    public final AdConfiguration adConfiguration;
    public AdInfoCollector infoCollector;
    // Ad unit id to the loader that holds its loaded ad.
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public BaseAdProvider(AdConfiguration adConfiguration) {
        this.adConfiguration = adConfiguration;
    }

    public abstract void loadInterstitial(Context context, AdUnitRequest request, ScarInterstitialAdHandler handler);

    public abstract void loadRewarded(Context context, AdUnitRequest request, ScarRewardedAdHandler handler);
}
