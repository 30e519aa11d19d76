/*
 * Finds which entries of a user-ID list have a cached name in u2_2.g that matches a search string.
 * It passes their positions to callback. The work runs when einfachesCallback is invoked.
 */
package app.chat4;

import com.appodeal.ads.u2_2;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;

/**
 * Filters a list of user IDs by a username search string and
 * reports the matching indices back via callback.
 */
public final class ChatFilterTask extends SimpleCallback {

    public final List names;
    public final String prefix;
    public final SimpleCallback2 callback;

    public ChatFilterTask(List names, String prefix, SimpleCallback2 callback) {
        this.names = names;
        this.prefix = prefix;
        this.callback = callback;
    }

    @Override
    public void einfachesCallback() {
        // Holds Integer positions into names, in list order, not the IDs themselves.
        List filtered = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            String uid = (String) names.get(i);
            String name = (String) u2_2.g.get(uid);
            // Queries of up to two characters match only name prefixes, longer ones match
            // anywhere: "an" matches "anna" but not "hannah", while "ann" matches both. An empty
            // query matches every named entry. IDs with a missing or empty cached name are always
            // skipped.
            if (name != null && !name.equals("") && (prefix.length() <= 2 ? name.startsWith(prefix) : name.contains(prefix))) {
                filtered.add(i);
            }
        }
        callback.einfachesCallback(filtered);
    }
}
