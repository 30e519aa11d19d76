package app.ads;

import adloader.InterstitialAdLoader;
import adrequest.AdLoadListener;
import adrequest.AdUnitRequest;

/**
 * Runnable that loads an interstitial ad and, once loaded, stores the
 * loader keyed by its unit ID.
 */
public final class AdLoadTask implements Runnable {

    public final ScarAdProvider owner;
    public final InterstitialAdLoader loader;
    public final AdUnitRequest request;

    public AdLoadTask(ScarAdProvider owner, InterstitialAdLoader loader, AdUnitRequest request) {
        this.owner = owner;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        // A loader is stored only on success; a failed load leaves loadedAds unchanged.
        loader.load(new AdLoadListener() {

            @Override
            public final void onAdLoaded() {
                // A later successful load for the same unit id replaces the stored loader.
                owner.loadedAds.put(request.adUnitId, loader);
            }
        });
    }
}
