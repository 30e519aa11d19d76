/*
 * Guava predicate with two fixed modes: kind 0 checks a String against the HTTP data source's
 * paywall content-type rule, and any other kind tests whether a Class is an interface.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Predicate;

public final class h_2 implements Predicate {
    public static final h_2 stringCheck = new h_2(0);
    public static final h_2 interfaceCheck = new h_2(1);
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object o) {
        switch (kind) {
            case 0:
                return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) o);
            default:
                return ((Class) o).isInterface();
        }
    }
}
