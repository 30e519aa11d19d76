// Stand-in for myTarget's banner click tracker (myTarget SDK internals, not served here).
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;

public class s5_2 {

    // Opens the banner's link: no banner is ever loaded, so there is no link to open.
    public static void a(String url, NativeBanner banner, Context context) {
    }
}
