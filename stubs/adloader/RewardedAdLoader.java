// Stand-in for Unity Ads' SCAR rewarded loader (Unity Ads internals, not served here): never fills.
package adloader;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adcore.AdConfiguration;
import adinfo.AdInfo;
import adrequest.AdLoadListener;
import adrequest.AdUnitRequest;

public class RewardedAdLoader {

    public final AdUnitRequest request;
    public final ScarRewardedAdHandler handler;

    public RewardedAdLoader(Context context, AdInfo info, AdUnitRequest request, AdConfiguration configuration, ScarRewardedAdHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    // No ad server here: the listener is never told of a load.
    public void load(AdLoadListener listener) {
    }
}
