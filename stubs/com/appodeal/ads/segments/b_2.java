// Stand-in for Appodeal's segment rule matcher (Appodeal internals, not served here).
package com.appodeal.ads.segments;

public interface b_2 {
    boolean a(f rule, Object value);
}
