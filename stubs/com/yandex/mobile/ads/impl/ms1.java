// Stand-in for a Yandex Mobile Ads internal (not served here): a check on a list parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface ms1 {

    boolean a(List list);
}
