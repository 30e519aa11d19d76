/*
 * Copies every top-level key of the event's JSON object, with its value unconverted, into one map
 * and returns a list holding only that map.
 */
package conversions;

import com.facebook.appevents.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Turns an app event into the list of key/value maps the remote sender takes. */
public final class EventTransformer {

    private EventTransformer() {
    }

    public static List<Map<String, Object>> transform(d_2 event) {
        Map<String, Object> fields = new HashMap<>();
        JSONObject json = event.jsonObject;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            fields.put(key, json.opt(key));
        }
        // An event with no keys still yields a list of one empty map.
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(fields);
        return list;
    }
}
