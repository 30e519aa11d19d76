/*
 * Subclass of RewardedAdCallback that adds no behaviour of its own.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class RewardedEventListener extends RewardedAdCallback {
}
