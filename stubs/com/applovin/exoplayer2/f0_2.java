// Stand-in for the Facebook SDK's instrument callback that turns on ANR reports once its feature is on
// (Facebook SDK internals, shrunk into this package; not served here): there is no report server, so nothing is
// switched on.
package com.applovin.exoplayer2;

import com.facebook.internal.FeatureManager;

public final class f0_2 implements FeatureManager.Callback {

    public static final f0_2 i = new f0_2();

    private f0_2() {
    }

    @Override
    public void onCompleted(boolean enabled) {
    }
}
