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

    // The tracks and their selections changed: nothing is reported.
    public static void N(b_2.a_2 eventTime, com.applovin.exoplayer2.h.ad groups,
            com.applovin.exoplayer2.j.h_2 selections, b_2 listener) {
    }

    // An event carrying one int value: nothing is reported.
    public static void w(b_2.a_2 eventTime, int value, b_2 listener) {
    }

    // Events with no extra data: nothing is reported.
    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }

    // Errors: nothing is reported.
    public static void o(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    // A change of the player's commands: nothing is reported.
    public static void u(b_2.a_2 eventTime, com.applovin.exoplayer2.an.a_2 commands, b_2 listener) {
    }

    // Decoder counters of an enabled or disabled renderer: nothing is reported.
    public static void j0(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b_2 listener) {
    }

    public static void G(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e counters, b_2 listener) {
    }

    // A change of playback parameters: nothing is reported.
    public static void g0(b_2.a_2 eventTime, com.applovin.exoplayer2.ak parameters, b_2 listener) {
    }

    // A change of video size: nothing is reported.
    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }

    // The events that came together: nothing is reported.
    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    // The player's events reach the collector's listener: nothing is reported.
    public static void M(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener,
            com.applovin.exoplayer2.l.m_2 flags) {
    }
}
