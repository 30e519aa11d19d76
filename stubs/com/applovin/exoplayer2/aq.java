// Stand-in for AppLovin's bundled player's playback parameters (AppLovin SDK internals, not served here): rebuilt from its Bundle, whose values it keeps.
package com.applovin.exoplayer2;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class aq implements g_2 {

    public final Bundle values;

    private aq(Bundle values) {
        this.values = values;
    }

    public static aq b(Bundle bundle) {
        return new aq(new Bundle(bundle));
    }
}
