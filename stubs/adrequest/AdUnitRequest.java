// Stand-in for Unity Ads' SCAR request for one ad unit (Unity Ads internals, not served here).
package adrequest;

public class AdUnitRequest {

    public final String adUnitId;

    public AdUnitRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
