// Stand-in for the Facebook SDK's internal app-events logger (not served here): an event is queued on the app-event queue's thread.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class o_2 {

    public static final a_3 c = new a_3();

    private final String applicationId;

    public o_2(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    // Queues the event with its parameters on the queue's thread.
    public void a(String eventName, Bundle parameters) {
        JSONObject json = new JSONObject();
        try {
            json.put("_eventName", eventName);
            for (String key : parameters.keySet()) {
                json.put(key, String.valueOf(parameters.get(key)));
            }
        } catch (JSONException e) {
            return;
        }
        d_2 event = new d_2(json);
        a_2 key = new a_2(applicationId);
        j.c.execute(() -> {
            synchronized (j.b) {
                j.b.a(key).a(event);
            }
        });
    }

    /** The logger's shared settings. */
    public static final class a_3 {
        /** When queued events are flushed: on the timer and past the count. */
        public String flushBehavior = "AUTO";

        public String b() {
            return flushBehavior;
        }
    }
}
