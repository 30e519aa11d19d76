// Stand-in for the Facebook SDK's GraphRequest (not served here): there is no Graph server, so every request ends with an error answer to its callback.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import app.graph.AppContextHolder;
import app.graph.HttpMethod;
import app.graph.NsfwClickListener;

public class GraphRequest {

    /** The request factory. */
    public static final c_2 j_3 = new c_2();

    /** The same factory, under the name the settings code reads. */
    public static final c_2 m = j_3;

    public final String graphPath;
    public final HttpMethod method;
    public Bundle d;
    private b_2 callback;

    /** The last int is the caller's mask of defaulted arguments; it is not read. */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod method, b_2 callback, int defaults) {
        this.graphPath = graphPath;
        this.d = parameters;
        this.method = method == null ? HttpMethod.GET : method;
        this.callback = callback;
    }

    public void k(b_2 callback) {
        this.callback = callback;
    }

    // Sends the request and waits: no server answers, so the answer is an error and no body.
    public NsfwClickListener c() {
        NsfwClickListener response = new NsfwClickListener("No Graph server for " + graphPath, null);
        if (callback != null) {
            callback.b(response);
        }
        return response;
    }

    // Sends the request in the background.
    public void d() {
        AppContextHolder.executor().execute(this::c);
    }

    public static final class c_2 {
        // A POST of the given object to the path.
        public GraphRequest i(AccessToken accessToken, String graphPath, JSONObject graphObject, b_2 callback) {
            // This stub drops the graph object; the Facebook SDK posts it as the request body.
            return new GraphRequest(accessToken, graphPath, null, HttpMethod.POST, callback, 0);
        }
    }

    /** Told the response of a finished request. */
    public interface b_2 {
        void b(NsfwClickListener response);
    }

    /** Told that a request finished. */
    public interface d_2 {
        void a();
    }
}
