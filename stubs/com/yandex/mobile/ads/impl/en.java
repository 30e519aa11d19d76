// Stand-in for a Yandex Mobile Ads internal (not served here): a listener of the bundled player's DRM sessions.
package com.yandex.mobile.ads.impl;

public class en {
}
