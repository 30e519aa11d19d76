package app.graph;

import org.json.JSONObject;

/**
 * The answer to a Graph request as its callbacks read it: the error (null on success) and the
 * JSON body.
 */
public final class NsfwClickListener {
    public final Object error;
    public final JSONObject jsonObject;

    /**
     * Both fields are final and set only here.
     */
    public NsfwClickListener(Object error, JSONObject jsonObject) {
        this.error = error;
        this.jsonObject = jsonObject;
    }
}
