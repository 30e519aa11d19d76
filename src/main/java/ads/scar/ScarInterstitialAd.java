/*
 * Interstitial SCAR adapter. The constructor builds one InterstitialAd for the config's ad unit
 * and wraps the handler in a ScarAdListener. load() in the base class leads to sendRequest, and
 * show() displays the ad only once it has loaded.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads2.ErrorHandler;
import ads2.GmaError;
import adcommon.AdConfig;
import adcommon.AdLoadCallback;
import adquery.AdData;

public final class ScarInterstitialAd extends BaseScarAdapter {
  public InterstitialAd interstitialAd;
  public ScarAdListener listener;

  public ScarInterstitialAd(Context context, AdData adData, AdConfig config, ErrorHandler errorHandler,
                            ScarInterstitialAdHandler handler) {
    super(context, config, adData, errorHandler);

    // One InterstitialAd is reused for every request this adapter makes.
    interstitialAd = new InterstitialAd(this.context);
    interstitialAd.setAdUnitId(this.config.adUnitId);
    listener = new ScarAdListener(handler);
  }

  @Override
  public final void sendRequest(AdLoadCallback callback, AdRequest request) {
    // The listener and callback are attached before loadAd, so load events from this request reach
    // the handler and this request's callback. A later request replaces the callback.
    interstitialAd.setAdListener(listener.listenerAdapter);
    listener.callback = callback;
    interstitialAd.loadAd(request);
  }

  @Override
  public final void show(Activity activity) {
    // Calling show before loading completes, or after a failed load, reports a not-loaded error
    // instead of showing anything.
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      errorHandler.handleError(GmaError.createNotLoadedError(config));
    }
  }

}
