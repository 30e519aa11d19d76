package cloudbridge;

import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import app.graph.NsfwClickListener;

/** Takes the cloudbridge settings the Graph request answers with; until one arrives there are none. */
public final class SettingsCallback implements GraphRequest.b_2 {

    /**
     * The single shared instance; the constructor is private.
     */
    public static final SettingsCallback INSTANCE = new SettingsCallback();

    /** The first settings entry of the last answer, or null. */
    public static volatile JSONObject settings;

    private SettingsCallback() {
    }

    @Override
    public void b(NsfwClickListener response) {
        JSONObject body = response.jsonObject;
        // A null body keeps the earlier settings.
        JSONArray data = body == null ? null : body.optJSONArray("data");
        if (data != null && data.length() > 0) {
            // A missing or empty data array keeps the previous settings. Because the field is
            // volatile, other threads see the newest object.
            settings = data.optJSONObject(0);
        }
    }
}
