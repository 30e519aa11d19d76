// Stand-in for the Facebook SDK's feature manager (Facebook SDK internals, not served here).
package com.facebook.internal;

public final class e {

    private e() {
    }

    // Hears whether a feature is enabled.
    public interface a_2 {

        void c(boolean enabled);
    }
}
