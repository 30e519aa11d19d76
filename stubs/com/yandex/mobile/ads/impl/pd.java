// Stand-in for a Yandex Mobile Ads internal (not served here): hears a loaded value given as text.
package com.yandex.mobile.ads.impl;

public interface pd {

    void a(String value);
}
