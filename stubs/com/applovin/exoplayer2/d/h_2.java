// Stand-in for AppLovin's bundled player's DRM session manager (AppLovin SDK internals, not served here): only the session reference type.
package com.applovin.exoplayer2.d;

public interface h_2 {

    /** A held session that is released once. */
    interface a_2 {
        void release();
    }
}
