// Stand-in for AppLovin's bundled player's listener set (AppLovin SDK internals, not served here): its event type.
package com.applovin.exoplayer2.l;

public final class p_2 {

    private p_2() {
    }

    // One event, delivered to each registered listener in turn.
    public interface a_2 {

        void invoke(Object listener);
    }

    // One event with the set of events that came together, delivered to each listener.
    public interface b_2 {

        void invoke(Object listener, m_2 flags);
    }
}
