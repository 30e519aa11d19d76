package app.graph;

import com.facebook.GraphRequest;

/**
 * Graph API callback that notifies an optional completion listener when the
 * request finishes; the listener is never set, so nothing is notified.
 */
public final class CompletionCallback implements GraphRequest.b_2 {
    /**
     * Always null here, so the check in b always fails and no listener is called.
     */
    public final GraphRequest.d_2 callback = null;

    @Override
    public final void b(NsfwClickListener response) {
        GraphRequest.d_2 callback = this.callback;
        if (callback != null) {
            callback.a();
        }
    }
}
