/*
 * Takes a Graph API response and logs each entry of its "__debug__"."messages" array. It then
 * passes the same response to the wrapped delegate when one is set. Logging happens whether or not
 * a delegate exists.
 */
package app.graph;

import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a callback and logs debug messages coming back from the Graph API
 * before forwarding to the delegate.
 */
public final class DebugMessageCallback implements GraphRequest.b_2 {
    public final GraphRequest.b_2 delegate;

    public DebugMessageCallback(GraphRequest.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void b(NsfwClickListener response) {
        JSONObject bodyObj = response.jsonObject;

        // If any level is absent (no body, no "__debug__" or no "messages"), logging is skipped
        // and the response goes straight to the delegate.
        JSONObject debug = bodyObj == null ? null : bodyObj.optJSONObject("__debug__");
        JSONArray messages = debug == null ? null : debug.optJSONArray("messages");

        if (messages != null) {
            int length = messages.length();
            if (length > 0) {
                int idx = 0;
                while (true) {
                    // A non-object entry yields null and is not logged. For an object entry,
                    // optString gives "" for an absent key, so msg and type are non-null there.
                    JSONObject msgObj = messages.optJSONObject(idx);
                    String msg  = msgObj == null ? null : msgObj.optString("message");
                    String type = msgObj == null ? null : msgObj.optString("type");
                    String link = msgObj == null ? null : msgObj.optString("link");

                    if (msg != null && type != null) {
                        LoggingBehavior behavior = LoggingBehavior.GRAPH_API_DEBUG_INFO;
                        // Only a type exactly equal to "warning" logs at warning level; any other
                        // type, including "", logs as info.
                        if (Intrinsics.areEqual(type, "warning")) {
                            behavior = LoggingBehavior.GRAPH_API_DEBUG_WARNING;
                        }
                        if (!com.facebook.internal.u_2.w(link)) {
                            msg = msg + " Link: " + link;
                        }
                        com.facebook.internal.n_2.e.b(behavior, "GraphRequest", msg);
                    }

                    // Visits indexes 0 through length - 1; for example, length 3 visits 0, 1 and
                    // 2, then breaks.
                    if (idx + 1 >= length) break;
                    idx++;
                }
            }
        }

        // The delegate always receives the same response after logging, whatever the debug
        // content.
        GraphRequest.b_2 callback = delegate;
        if (callback != null) {
            callback.b(response);
        }
    }
}
