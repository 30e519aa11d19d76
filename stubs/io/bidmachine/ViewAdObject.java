// Stand-in for BidMachine's loaded view ad object (BidMachine not served here).
package io.bidmachine;

import io.bidmachine.models.AdObjectParams;

public class ViewAdObject<AdRequestType, UnifiedAdType, UnifiedAdRequestParamsType> {

    public enum MeasureMode {
        Match,
        Wrap
    }

    public final ContextProvider contextProvider;
    public final AdProcessCallback callback;
    public final AdRequestType request;
    public final AdObjectParams params;
    private final UnifiedAdType unifiedAd;
    public MeasureMode widthMeasureMode = MeasureMode.Wrap;
    public MeasureMode heightMeasureMode = MeasureMode.Wrap;

    public ViewAdObject(ContextProvider contextProvider, AdProcessCallback callback, AdRequestType request,
            AdObjectParams params, UnifiedAdType unifiedAd) {
        this.contextProvider = contextProvider;
        this.callback = callback;
        this.request = request;
        this.params = params;
        this.unifiedAd = unifiedAd;
    }

    public UnifiedAdType getUnifiedAd() {
        return unifiedAd;
    }

    public void setWidthMeasureMode(MeasureMode mode) {
        widthMeasureMode = mode;
    }

    public void setHeightMeasureMode(MeasureMode mode) {
        heightMeasureMode = mode;
    }
}
