// Stand-in for Unity Ads' SCAR cached query info of one ad unit (Unity Ads internals, not served here).
package adinfo;

public class AdInfo {

    public final String adUnitId;
    public final String query;

    public AdInfo(String adUnitId, String query) {
        this.adUnitId = adUnitId;
        this.query = query;
    }
}
