// Stand-in for Unity Ads' signals reader interface (Unity Ads internals, not served here).
package j4;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface a_2 {

    // Collects signals for the given interstitial and rewarded ad formats into the handler.
    void a(Context context, String[] interstitialFormats, String[] rewardedFormats, SignalsHandler handler);
}
