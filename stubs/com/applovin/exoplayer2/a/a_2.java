// Stand-in for AppLovin's bundled player's analytics collector (AppLovin SDK internals, not served here):
// the per-event calls its listener set runs. The player never plays here, so events are dropped.
package com.applovin.exoplayer2.a;

public final class a_2 {

    private a_2() {
    }

    // An event with no extra data: nothing is reported.
    public static void h(b_2.a_2 eventTime, b_2 listener) {
    }

    // A second event with no extra data: nothing is reported.
    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    // An event carrying one int value: nothing is reported.
    public static void n(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    // A format change with its decoder reuse evaluation: nothing is reported.
    public static void l(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format,
            com.applovin.exoplayer2.c.h_2 evaluation, b_2 listener) {
    }

    // A load event with its media data: nothing is reported.
    public static void J(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j loadEvent,
            com.applovin.exoplayer2.h.m_2 mediaLoad, b_2 listener) {
    }

    // A second load event with its media data: nothing is reported.
    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j loadEvent,
            com.applovin.exoplayer2.h.m_2 mediaLoad, b_2 listener) {
    }
}
