// Stand-in for Unity Ads' SCAR interstitial loader (Unity Ads internals, not served here): never fills.
package adloader;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcore.AdConfiguration;
import adinfo.AdInfo;
import adrequest.AdLoadListener;
import adrequest.AdUnitRequest;

public class InterstitialAdLoader {

    public final AdUnitRequest request;
    public final ScarInterstitialAdHandler handler;

    public InterstitialAdLoader(Context context, AdInfo info, AdUnitRequest request, AdConfiguration configuration, ScarInterstitialAdHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    // No ad server here: the handler hears the no-fill and the listener is never told of a load.
    public void load(AdLoadListener listener) {
        handler.onAdFailedToLoad(3, "No fill for " + request.adUnitId);
    }
}
