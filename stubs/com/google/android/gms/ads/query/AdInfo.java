// Stand-in for Google Mobile Ads' query-based ad info (play-services-ads not served here).
package com.google.android.gms.ads.query;

public class AdInfo {

    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
