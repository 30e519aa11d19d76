// Stand-in for BidMachine's view ad base (BidMachine not served here): no ad is ever loaded into it.
package io.bidmachine;

import android.content.Context;

import io.bidmachine.models.AdObjectParams;

public abstract class ViewAd<SelfType, AdRequestType, AdObjectType, UnifiedAdRequestParamsType, AdListenerType> {

    public final Context context;
    public final AdsType adsType;

    public ViewAd(Context context, AdsType adsType) {
        this.context = context;
        this.adsType = adsType;
    }

    public abstract AdObjectType createAdObject(ContextProvider contextProvider, AdRequestType request,
            NetworkAdapter adapter, AdObjectParams params, AdProcessCallback callback);

    // The loaded ad object: ads never fill here, so there is none.
    public AdObjectType getLoadedObject() {
        return null;
    }
}
