/*
 * Holds one rewarded load listener and one event listener, created with each instance.
 */
package ads.scar;

public class RewardedCallbacks {
  public RewardedLoadListener loadCallback = new RewardedLoadListener();
  public RewardedEventListener rewardedCallback = new RewardedEventListener();


}
