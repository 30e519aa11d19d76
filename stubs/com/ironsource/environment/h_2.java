// Stand-in for ironSource's device helpers (ironSource SDK internals, not served here).
package com.ironsource.environment;

import android.content.Context;

public final class h_2 {

    private h_2() {
    }

    // The advertising id and the limit-ad-tracking flag, or null when no advertising id
    // provider (Google Play services) is present, as here.
    public static String[] C(Context context) {
        return null;
    }
}
