// Stand-in for AppLovin's bundled player's analytics collector (AppLovin SDK internals, not served here):
// the per-event calls its listener set runs. The player never plays here, so events are dropped.
package com.applovin.exoplayer2.dispatch;

public final class a_2 {

    // An event carrying one flag: nothing is reported.
    public static void A(b_2.a_2 eventTime, boolean flag, b_2 listener) {
    }

    // A second event carrying one flag: nothing is reported.
    public static void i(b_2.a_2 eventTime, boolean flag, b_2 listener) {
    }

    // Runs when the collector is released; it holds no listeners, so there is nothing to let go.
    public static void b0(a_2 collector) {
    }

    // A format change with its decoder reuse evaluation: nothing is reported.
    public static void F(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format,
            com.applovin.exoplayer2.c.h_2 evaluation, b_2 listener) {
    }
}
