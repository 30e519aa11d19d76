// Stand-in for Vungle's asset downloader (Vungle SDK internals, not served here): no ad assets to fetch.
package com.vungle.warren.downloader;

import utility.NetworkMonitor;
import utility.ServiceSettings;

public class b_2 {

    // Download timeout in milliseconds.
    public static final int m = 30000;

    public final g_2 mediator;
    public final int timeout;
    public final NetworkMonitor networkMonitor;
    public final ServiceSettings.Settings settings;
    public final ServiceSettings.Settings shared;

    public b_2(g_2 mediator, int timeout, NetworkMonitor networkMonitor, ServiceSettings.Settings settings, ServiceSettings.Settings shared) {
        this.mediator = mediator;
        this.timeout = timeout;
        this.networkMonitor = networkMonitor;
        this.settings = settings;
        this.shared = shared;
    }
}
