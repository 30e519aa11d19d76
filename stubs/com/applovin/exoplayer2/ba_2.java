// Stand-in for AppLovin's bundled player's timeline (AppLovin SDK internals, not served here): its window and period, each rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ba_2 {

    private ba_2() {
    }

    public static final class a_2 implements g_2 {
        public final Bundle values;

        private a_2(Bundle values) {
            this.values = values;
        }

        // Spelled in full: inside the class, a_2 names g_2's creator type.
        public static ba_2.a_2 b(Bundle bundle) {
            return new ba_2.a_2(new Bundle(bundle));
        }
    }

    public static final class c_2 implements g_2 {
        public final Bundle values;

        private c_2(Bundle values) {
            this.values = values;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(new Bundle(bundle));
        }
    }
}
