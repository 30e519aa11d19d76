/*
 * Adapts a VAST creative into a rich-media banner ad. load checks the mediation params, builds a
 * VastView wired to an event listener, copies the params onto a VastRequest and starts loading it
 * with a load listener. The load listener either prepares the view and hands it to the banner
 * callback, or reports no fill. Mute, pause, resume and unmute reach the view only after load has
 * created it. onDestroy drops the references, so those calls then do nothing.
 */
package ads.vast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.iab.mraid.MraidInterstitial;
import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.activity.VastView;

import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.unified.UnifiedRichMediaAd;
import io.bidmachine.utils.BMError;

import app.iab.BrowserUtils;
import app.iab.ClickCallback;

import app.vast.VastAdType;
import app.vast.VastLog;

public final class VastRichMediaAd extends UnifiedRichMediaAd {

    /**
     * Both listeners keep the banner callback they were built with; load creates them and
     * onDestroy nulls them.
     */
    private VastLoadListener loadListener;
    private VastEventListener showListener;

    /**
     * Set only by a load that passed validation; null before that, after a rejected load and after
     * onDestroy.
     */
    @Nullable
    private VastRequest vastRequest;

    /**
     * The lifecycle overrides null-check this field, so calls made before load or after onDestroy
     * leave no view to act on.
     */
    @Nullable
    private VastView vastView;

    @Override
    public void onDestroy() {
        loadListener = null;
        vastRequest = null;
        showListener = null;

        // d() is called on t, and t and r are cleared, only when t is non-null; otherwise r is
        // left untouched before the view reference is dropped.
        if (vastView != null) {
            final MraidInterstitial interstitial = vastView.t;
            if (interstitial != null) {
                interstitial.d();
                vastView.t = null;
                vastView.r = null;
            }
            vastView = null;
        }
    }

    @Override
    public void onMute() throws Throwable {
        // super runs first, so the base class sees the event even when no view exists yet.
        super.onMute();
        if (vastView != null) {
            vastView.H();
        }
    }

    @Override
    public void onPause() throws Throwable {
        super.onPause();
        if (vastView != null) {
            vastView.L();
        }
    }

    @Override
    public void onResume() throws Throwable {
        super.onResume();
        if (vastView != null) {
            vastView.O();
        }
    }

    @Override
    public void onUnMute() throws Throwable {
        super.onUnMute();
        if (vastView != null) {
            vastView.S();
        }
    }

    @Override
    public void load(
            @NonNull ContextProvider contextProvider,
            @NonNull UnifiedBannerAdCallback unifiedBannerAdCallback,
            @NonNull UnifiedFullscreenAdRequestParams unifiedFullscreenAdRequestParams,
            @NonNull UnifiedMediationParams unifiedMediationParams) throws Throwable {

        final GlobalChatCheckListener data = new GlobalChatCheckListener(unifiedMediationParams);
        // When isValid returns false, load returns before any listener, view or request is
        // created, so every field keeps its previous value.
        if (!data.isValid(unifiedBannerAdCallback)) {
            return;
        }

        // The order matters: the view needs its event listener before loading starts, and the load
        // listener needs this view so it can pass it to onAdLoaded.
        showListener = new VastEventListener(unifiedBannerAdCallback);
        vastView = new VastView(contextProvider.getContext());
        vastView.setListener(showListener);
        loadListener = new VastLoadListener(unifiedBannerAdCallback, vastView);

        // The builder's enclosing instance is the request being configured
        final VastRequest vastRequest = VastRequest.j().this$0;
        // The skip offsets and native-close flag from the params are set on the request before h
        // starts the load, so they apply to the whole load.
        vastRequest.n = true;
        vastRequest.i = data.skipOffset;
        vastRequest.j = data.companionSkipOffset;
        vastRequest.k = data.useNativeClose;
        // Stored before h is called, so the field is already set if a load callback arrives during
        // the h call.
        this.vastRequest = vastRequest;
        vastRequest.h(contextProvider.getContext(), data.creativeAdm, loadListener);
    }

    /**
     * Only onClick does any work; the completion, error, finish, orientation and shown callbacks
     * are empty.
     */
    public final static class VastEventListener implements VastView.s_2 {

        private final UnifiedBannerAdCallback callback;

        public VastEventListener(@NonNull UnifiedBannerAdCallback unifiedBannerAdCallback)
        {
            callback = unifiedBannerAdCallback;
        }

        @Override
        public void onClick(
                @NonNull VastView vastView,
                @NonNull VastRequest vastRequest,
                @NonNull final ClickCallback clickCallback,
                @Nullable String url) {
            // The click is reported before the URL is checked, so it counts even when no URL
            // exists and onClickFailed is signalled.
            callback.onAdClicked();
            if (url != null) {
                // onClickHandled is called only if BrowserUtils.openUrl runs the Runnable it is
                // given.
                BrowserUtils.openUrl(vastView.getContext(), url, new Runnable() {

                    @Override
                    public void run() {
                        clickCallback.onClickHandled();
                    }
                });
            }
            else {
                clickCallback.onClickFailed();
            }
        }

        @Override
        public void onComplete(@NonNull VastView vastView, @NonNull VastRequest vastRequest) {
        }

        @Override
        public void onError(
                @NonNull VastView vastView,
                @Nullable VastRequest vastRequest,
                int error) {
        }

        @Override
        public void onFinish(
                @NonNull VastView vastView,
                @NonNull VastRequest vastRequest,
                boolean finished) {
        }

        @Override
        public void onOrientationRequested(
                @NonNull VastView vastView,
                @NonNull VastRequest vastRequest,
                int orientation) {
        }

        @Override
        public void onShown(@NonNull VastView vastView, @NonNull VastRequest vastRequest) {
        }
    }

    public final static class VastLoadListener implements app.vast.VastLoadListener {

        private final UnifiedBannerAdCallback callback;
        private final VastView vastView;

        public VastLoadListener(
                @NonNull UnifiedBannerAdCallback unifiedBannerAdCallback,
                @NonNull VastView vastView) {
            this.callback = unifiedBannerAdCallback;
            this.vastView = vastView;
        }

        @Override
        public void onVastError(
                @NonNull Context context,
                @NonNull VastRequest vastRequest,
                int i)
        {
            // Every error code i maps to BMError.noFill(); the code itself is not passed on.
            callback.onAdLoadFailed(BMError.noFill());
        }

        @Override
        public void onVastLoaded(@NonNull VastRequest vastRequest) {
            // These view settings are applied before k is called with the loaded request.
            vastView.setCanAutoResume(false);
            vastView.setCanIgnorePostBanner(true);
            vastView.onWindowFocusChanged(true);
            // When e is null, g is not set and k is not called, but the view is still reported as
            // loaded below.
            if (vastRequest.e != null) {
                vastRequest.g = VastAdType.NonRewarded;
                vastView.k(vastRequest, false);
            } else {
                VastLog.logDebug("VastRequest", "vastAd is null; nothing to play");
            }
            // Runs on both branches, so a successful load always ends in onAdLoaded with this
            // view.
            callback.onAdLoaded(vastView);
        }
    }
}
