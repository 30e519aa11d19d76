// Stand-in for myTarget's native banner data (myTarget SDK not served here).
package com.my.target.nativeads.banners;

public class NativeBanner {
}
