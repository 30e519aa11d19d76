// Stand-in for Unity Ads' SCAR load callback (Unity Ads internals, not served here).
package adcommon;

public interface AdLoadCallback {

    void onAdLoaded();
}
