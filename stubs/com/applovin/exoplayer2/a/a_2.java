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

    // An event with no extra data, as a third kind: nothing is reported.
    public static void p(b_2.a_2 eventTime, b_2 listener) {
    }

    // An event with no extra data, as a fourth kind: nothing is reported.
    public static void P(b_2.a_2 eventTime, b_2 listener) {
    }

    // Decoder counters of an enabled or disabled renderer: nothing is reported.
    public static void R(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b_2 listener) {
    }

    // Decoder counters of a second renderer event: nothing is reported.
    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b_2 listener) {
    }

    // An error event: nothing is reported.
    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    // A second error event: nothing is reported.
    public static void T(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    // An event naming a decoder: nothing is reported.
    public static void c(b_2.a_2 eventTime, String name, b_2 listener) {
    }

    // A second event naming a decoder: nothing is reported.
    public static void E(b_2.a_2 eventTime, String name, b_2 listener) {
    }

    // A change of the player's playback state value: nothing is reported.
    public static void k(b_2.a_2 eventTime, com.applovin.exoplayer2.am value, b_2 listener) {
    }

    // A change of the player's available commands: nothing is reported.
    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.ac commands, b_2 listener) {
    }

    // Media load data without a load event: nothing is reported.
    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoad, b_2 listener) {
    }
}
