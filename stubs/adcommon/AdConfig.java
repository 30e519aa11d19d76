// Stand-in for Unity Ads' SCAR per-ad configuration (Unity Ads internals, not served here).
package adcommon;

public class AdConfig extends scarads.AdConfig {

    public String adUnitId;
    public String adString;

    public AdConfig(String placementId, String queryId, String adUnitId, String adString) {
        super(placementId, queryId);
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
