/*
 * Subclass of RewardedAdLoadCallback that adds no behaviour of its own.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadListener extends RewardedAdLoadCallback {
}
