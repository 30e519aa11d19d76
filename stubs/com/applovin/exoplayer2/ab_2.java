// Stand-in for AppLovin's bundled player's media item (AppLovin SDK internals, not served here): its
// bundleable part restored from a bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ab_2 {

    private ab_2() {
    }

    // A part of a media item that carries no values of its own here.
    public static final class e implements g_2 {

        // Restores the part saved in bundle; nothing in it is read, so a fresh part is the result.
        public static e b(Bundle bundle) {
            return new e();
        }
    }
}
