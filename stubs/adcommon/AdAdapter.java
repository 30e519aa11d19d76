// Stand-in for Unity Ads' SCAR ad adapter (Unity Ads internals, not served here).
package adcommon;

public interface AdAdapter extends scarads.AdAdapter {

    void load(AdLoadCallback callback);
}
