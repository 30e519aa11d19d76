// Stand-in for the Yandex Mobile Ads bundled player's DRM session (not served here): no protected media is played,
// so no session event is ever told to its listeners.
package com.yandex.mobile.ads.exo.drm;

import com.yandex.mobile.ads.impl.en;

public final class b_2 {

    private b_2() {
    }

    // Tells one listener of a session event: there are no sessions, so there is nothing to tell.
    public static void b(c_2 session, en listener) {
    }

    // A DRM session.
    public static final class c_2 {
    }
}
