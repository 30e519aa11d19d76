// Stand-in for myTarget's ad request (myTarget SDK internals, not served here): there is no myTarget server, so a request ends without an ad.
package com.my.target;

import android.content.Context;

public class j {

    public b_2 listener;

    // Hands the result (null when nothing was found) and the reason to the listener.
    public static void b(j request, m_2 result, String reason) {
        if (request.listener != null) {
            request.listener.a(result, reason);
        }
    }

    // Runs the request for the ad settings: no server, so the listener hears "no ad".
    public static void d(j request, v4_2 settings, Context context) {
        b(request, null, "No ad");
    }

    // Receives a request's result.
    public interface b_2 {

        void a(m_2 result, String reason);
    }
}
