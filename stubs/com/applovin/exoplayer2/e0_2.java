// Stand-in for the Facebook SDK's instrument callback that turns on error reports once its feature is on
// (Facebook SDK internals, shrunk into this package; not served here): there is no report server, so nothing is
// switched on.
package com.applovin.exoplayer2;

import com.facebook.internal.FeatureManager;

public final class e0_2 implements FeatureManager.Callback {

    public static final e0_2 h = new e0_2();

    private e0_2() {
    }

    @Override
    public void onCompleted(boolean enabled) {
    }
}
