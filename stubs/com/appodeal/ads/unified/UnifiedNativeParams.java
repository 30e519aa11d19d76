// Stand-in for Appodeal's native ad request parameters (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedNativeParams extends UnifiedAdParams {
}
