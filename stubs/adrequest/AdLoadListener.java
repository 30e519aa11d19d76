// Stand-in for Unity Ads' SCAR load listener (Unity Ads internals, not served here).
package adrequest;

public interface AdLoadListener {

    void onAdLoaded();
}
