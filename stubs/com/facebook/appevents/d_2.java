// Stand-in for the Facebook SDK's app event (not served here): the event as its JSON object.
package com.facebook.appevents;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject jsonObject;

    public d_2(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
