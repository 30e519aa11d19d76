// Stand-in for Appodeal's ad request parameters (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedAdParams {
}
