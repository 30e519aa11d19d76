// Stand-in for Vungle's cache directory helper (Vungle SDK internals, not served here).
package com.vungle.warren.downloader;

import persistence.AdConfig;

public class h_2 {

    public final AdConfig config;

    public h_2(AdConfig config) {
        this.config = config;
    }
}
