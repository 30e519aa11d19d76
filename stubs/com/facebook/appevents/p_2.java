// Stand-in for a Facebook SDK app events request waiting for app settings (Facebook SDK internals, not served here).
package com.facebook.appevents;

public final class p_2 {
}
