// Stand-in for AppLovin's bundled player's video size (AppLovin SDK internals, not served here): rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class o_2 implements g_2 {

    public final Bundle values;

    private o_2(Bundle values) {
        this.values = values;
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(new Bundle(bundle));
    }
}
