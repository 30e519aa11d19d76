// Stand-in for AppLovin's bundled player's rating (AppLovin SDK internals, not served here): rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ax implements g_2 {

    public final Bundle values;

    private ax(Bundle values) {
        this.values = values;
    }

    public static ax c(Bundle bundle) {
        return new ax(new Bundle(bundle));
    }
}
