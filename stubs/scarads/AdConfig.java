// Stand-in for Unity Ads' SCAR ad configuration (Unity Ads internals, not served here).
package scarads;

public class AdConfig {

    public String placementId;
    public String queryId;

    public AdConfig(String placementId, String queryId) {
        this.placementId = placementId;
        this.queryId = queryId;
    }
}
