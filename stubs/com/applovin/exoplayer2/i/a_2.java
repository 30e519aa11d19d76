// Stand-in for AppLovin's bundled player's cue (AppLovin SDK internals, not served here): rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {

    public final Bundle values;

    private a_2(Bundle values) {
        this.values = values;
    }

    // Spelled in full: inside the class, a_2 names g_2's creator type.
    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(new Bundle(bundle));
    }
}
