// Stand-in for Unity Ads' SCAR query info cache (Unity Ads internals, not served here).
package adinfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdInfoCache {

    // Ad unit id to its AdInfo.
    public final ConcurrentHashMap<String, AdInfo> entries = new ConcurrentHashMap<>();
}
