// Stand-in for a Yandex Mobile Ads internal (not served here): a check on one value parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public interface np0 {

    boolean a(Object value);
}
