// Stand-in for Unity Ads' SCAR query info collector (Unity Ads internals, not served here).
package adinfo;

public class AdInfoCollector {

    public final AdInfoCache cache;

    public AdInfoCollector(AdInfoCache cache) {
        this.cache = cache;
    }
}
