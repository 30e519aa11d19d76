// Stand-in for a myTarget SDK internal (not served here): an ad request step whose result goes to a listener.
package com.my.target;

public final class r2_2 {

    private r2_2() {
    }

    // Receives the step's result.
    public interface b_2 {

        void a(m_2 result, String reason);
    }
}
