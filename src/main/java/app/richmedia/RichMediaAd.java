/*
 * Rich-media ad built on BidMachine's ViewAd. createAdObject asks the network adapter for a
 * UnifiedRichMediaAd and wraps it in a ViewAdObject measured with Match on both axes. The
 * RichMediaInteractor methods pause, resume, mute and unmute forward to the unified ad of the
 * currently loaded object. When nothing is loaded they do nothing, and any Throwable is logged
 * rather than thrown to the caller.
 */
package app.richmedia;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdListener;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;
import io.bidmachine.core.Logger;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.richmedia.RichMediaInteractor;
import io.bidmachine.richmedia.RichMediaRequest;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;
import io.bidmachine.unified.UnifiedRichMediaAd;

public final class RichMediaAd
    extends
        ViewAd<RichMediaAd, RichMediaRequest, ViewAdObject<RichMediaRequest, UnifiedRichMediaAd, UnifiedFullscreenAdRequestParams>,
            UnifiedFullscreenAdRequestParams,
            AdListener<RichMediaAd>>
    implements RichMediaInteractor {

    @Override
    public ViewAdObject<RichMediaRequest, UnifiedRichMediaAd, UnifiedFullscreenAdRequestParams> createAdObject(
        @NonNull ContextProvider contextProvider,
        @NonNull RichMediaRequest adRequest,
        @NonNull NetworkAdapter adapter,
        @NonNull AdObjectParams adObjectParams,
        @NonNull AdProcessCallback callback) {
        // When the adapter yields no unified ad, null is returned before any ViewAdObject is
        // built, so no wrapper is ever created around a missing ad.
        UnifiedRichMediaAd unifiedAd = adapter.createRichMedia();
        if (unifiedAd == null) {
            return null;
        }
        ViewAdObject<RichMediaRequest, UnifiedRichMediaAd, UnifiedFullscreenAdRequestParams> adObject =
            new ViewAdObject<>(contextProvider, callback, adRequest, adObjectParams, unifiedAd);
        // Width and height are both set to Match before the object is returned, so callers receive
        // it already configured on both axes.
        adObject.setWidthMeasureMode(ViewAdObject.MeasureMode.Match);
        adObject.setHeightMeasureMode(ViewAdObject.MeasureMode.Match);
        return adObject;
    }

    /**
     * AdsType.RichMedia tells the ViewAd base class which ad type this instance is.
     */
    public RichMediaAd(@NonNull Context context) {
        super(context, AdsType.RichMedia);
    }

    @Override
    public void pause() {
        // getLoadedObject returns null when nothing is loaded, and the early return then makes the
        // call a no-op. Catching Throwable keeps any failure inside the unified ad from reaching
        // the caller. resume, mute and unmute repeat this same pattern.
        try {
            ViewAdObject<?, UnifiedRichMediaAd, ?> loadedAdObject = getLoadedObject();
            if (loadedAdObject == null) {
                return;
            }
            loadedAdObject.getUnifiedAd().onPause();
        } catch (Throwable t) {
            Logger.log(t);
        }
    }

    @Override
    public void resume() {
        try {
            ViewAdObject<?, UnifiedRichMediaAd, ?> loadedAdObject = getLoadedObject();
            if (loadedAdObject == null) {
                return;
            }
            loadedAdObject.getUnifiedAd().onResume();
        } catch (Throwable t) {
            Logger.log(t);
        }
    }

    @Override
    public void mute() {
        try {
            ViewAdObject<?, UnifiedRichMediaAd, ?> loadedAdObject = getLoadedObject();
            if (loadedAdObject == null) {
                return;
            }
            loadedAdObject.getUnifiedAd().onMute();
        } catch (Throwable t) {
            Logger.log(t);
        }
    }

    @Override
    public void unmute() {
        try {
            ViewAdObject<?, UnifiedRichMediaAd, ?> loadedAdObject = getLoadedObject();
            if (loadedAdObject == null) {
                return;
            }
            loadedAdObject.getUnifiedAd().onUnMute();
        } catch (Throwable t) {
            Logger.log(t);
        }
    }

}
