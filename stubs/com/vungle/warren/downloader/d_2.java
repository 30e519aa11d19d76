// Stand-in for Vungle's asset download cache (Vungle SDK internals, not served here).
package com.vungle.warren.downloader;

import app.inject.AssetCachePolicy;
import persistence.AdConfig;

public class d_2 {

    public final AdConfig config;
    public final h_2 directory;
    public final AssetCachePolicy policy;
    public final long maxAgeMillis;

    public d_2(AdConfig config, h_2 directory, AssetCachePolicy policy, long maxAgeMillis) {
        this.config = config;
        this.directory = directory;
        this.policy = policy;
        this.maxAgeMillis = maxAgeMillis;
    }
}
