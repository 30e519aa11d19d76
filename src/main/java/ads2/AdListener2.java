/*
 * Callbacks for an ad's load result and its open and close events.
 */
package ads2;

public interface AdListener2 {

    public void onAdLoaded();

    public void onAdFailedToLoad(int code, String description);

    public void onAdOpened();

    public void onAdClosed();

}
