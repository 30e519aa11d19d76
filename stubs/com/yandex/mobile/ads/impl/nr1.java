// Stand-in for a Yandex Mobile Ads internal (not served here): an ad's loading session.
package com.yandex.mobile.ads.impl;

public final class nr1 {
}
