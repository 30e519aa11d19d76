/*
 * Bridges the mobile ads AdListener to a ScarInterstitialAdHandler. listenerAdapter forwards each
 * ad event to the handler. A successful load also notifies the optional AdLoadCallback, which
 * ScarInterstitialAd.sendRequest sets before each load.
 */
package ads.scar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcommon.AdLoadCallback;

public final class ScarAdListener {
  public ScarInterstitialAdHandler handler;
  public AdLoadCallback callback;
  public AdListener listenerAdapter = new AdListener() {
    @Override
    public void onAdClicked() {
      handler.onAdClicked();
    }

    @Override
    public void onAdClosed() {
      handler.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
      // The handler receives the numeric code and the error's string form, not the LoadAdError
      // object.
      handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public void onAdLoaded() {
      handler.onAdLoaded();

      // callback stays null until sendRequest assigns it, so a load event before that reaches only
      // the handler.
      if (callback != null) {
        callback.onAdLoaded();
      }
    }

    @Override
    public void onAdOpened() {
      handler.onAdOpened();
    }
  };

  public ScarAdListener(ScarInterstitialAdHandler handler) {
    this.handler = handler;
  }
}
