// Stand-in for the Facebook SDK's GraphRequest (not served here): only the callback types the app's Graph callbacks implement; no request is ever sent.
package com.facebook;

import app.graph.NsfwClickListener;

public class GraphRequest {

    /** Told the response of a finished request. */
    public interface b_2 {
        void b(NsfwClickListener response);
    }

    /** Told that a request finished. */
    public interface d_2 {
        void a();
    }
}
