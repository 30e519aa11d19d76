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
}
