// Stand-in for Unity Ads' SCAR query data of one ad (Unity Ads internals, not served here).
package adquery;

import com.google.android.gms.ads.query.QueryInfo;

public class AdData {

    public QueryInfo queryInfo;

    public AdData(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }
}
