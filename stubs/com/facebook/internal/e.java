// Stand-in for the Facebook SDK's internal feature manager (not served here): only the callback type told whether a feature is on.
package com.facebook.internal;

public final class e {

    /** Told once whether the asked-for feature is enabled. */
    public interface a_2 {
        void c(boolean enabled);
    }
}
