// Stand-in for AppLovin's bundled player's ad playback state (AppLovin SDK internals, not served here): it and its ad group, each rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {

    public final Bundle values;

    private a_2(Bundle values) {
        this.values = values;
    }

    // Spelled in full: inside the class, a_2 names g_2's creator type.
    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(new Bundle(bundle));
    }

    public static final class a_3 implements g_2 {
        public final Bundle values;

        private a_3(Bundle values) {
            this.values = values;
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(new Bundle(bundle));
        }
    }
}
