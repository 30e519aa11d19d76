// Stand-in for Google Mobile Ads' signal query (play-services-ads not served here): no signals can be made.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {

    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    // Making a query needs Google Play services' ad module, which is not present: the callback
    // is told so.
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onFailure("Google Mobile Ads is not available");
    }
}
