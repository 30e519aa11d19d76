// Stand-in for Appodeal's service connector callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.service;

import java.util.Map;

public interface ConnectorCallback {

    // Extra values the app passes to its partners with each event; may be null.
    Map<String, String> getPartnerParams();
}
