/*
 * Builds interstitial and rewarded ad loaders for a requested unit and passes each, wrapped in a
 * load task, to x5_2.f. The constructor creates one AdInfoCache and gives it to the
 * AdInfoCollector, so what the collector stores is what both load methods read by unit id. Once a
 * task's load reports success, the loader is put into loadedAds under that same unit id.
 */
package app.ads;

import android.content.Context;

import com.appodeal.ads.x5_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;

import adcore.AdConfiguration;
import adcore.BaseAdProvider;
import adinfo.AdInfo;
import adinfo.AdInfoCache;
import adinfo.AdInfoCollector;
import adloader.InterstitialAdLoader;
import adloader.RewardedAdLoader;
import adrequest.AdUnitRequest;

/**
 * Creates interstitial and rewarded ad loaders from the cached ad info of the
 * requested unit and hands their load tasks to x5_2.
 */
public final class ScarAdProvider extends BaseAdProvider {

    public AdInfoCache cache;

    public ScarAdProvider(AdConfiguration adConfiguration) {
        super(adConfiguration);
        // The cache is kept in a field and also given to the collector, so both share one
        // instance.
        AdInfoCache cache = this.cache = new AdInfoCache();
        this.infoCollector = new AdInfoCollector(cache);
    }

    @Override
    public final void loadInterstitial(Context context, AdUnitRequest request, ScarInterstitialAdHandler adHandler) {
        // The lookup is by the request's unit id. If nothing was collected for that id, null is
        // passed on to the loader.
        AdInfo cachedInfo = (AdInfo) ((Map) cache.entries).get(request.adUnitId);
        InterstitialAdLoader loader = new InterstitialAdLoader(context, cachedInfo, request, adConfiguration, adHandler);

        x5_2.f(new AdLoadTask(this, loader, request));
    }

    @Override
    public final void loadRewarded(Context context, AdUnitRequest request, ScarRewardedAdHandler adHandler) {
        // This uses the same lookup as loadInterstitial, so both ad kinds read from one cache.
        AdInfo cachedInfo = (AdInfo) ((Map) cache.entries).get(request.adUnitId);
        RewardedAdLoader loader = new RewardedAdLoader(context, cachedInfo, request, adConfiguration, adHandler);

        x5_2.f(new RewardedAdLoadTask(this, loader, request));
    }
}
