package app.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import app.util.MuteStorage;

/**
 * A feed viewing session: while it is active, post binders record the posts shown
 * (viewedPosts). The ids are kept on the device, so a new session still knows what was seen.
 */
public final class SessionHelper {

    // The MuteStorage list the viewed post ids are kept in.
    static final String LIST_NAME = "Feed_ViewedPostIDs";

    public static boolean active;
    public static final HashSet<String> viewedPosts = new HashSet<>();
    static boolean loaded;

    private SessionHelper() {
    }

    /** Reads the stored viewed ids once per process. */
    public static synchronized void load(Context context) {
        // A null context leaves loaded false, so the next call with a context still reads the
        // stored list.
        if (loaded || context == null) return;
        viewedPosts.addAll(MuteStorage.loadList(context, LIST_NAME));
        loaded = true;
    }

    public static synchronized void begin(Context context) {
        load(context);
        active = true;
    }

    /** Stores what was viewed and closes the session. */
    public static synchronized void end(Context context) {
        // A second end stores nothing, because active is already false.
        if (!active) return;
        active = false;
        save(context);
    }

    /** Stores what was viewed so far and keeps the session going. */
    public static synchronized void refreshSession(Context context) {
        if (!active) return;
        save(context);
    }

    private static void save(Context context) {
        // Without a context nothing is stored; the ids stay in viewedPosts for a later save.
        if (context == null) return;
        // Only ids missing from the stored list are added, so repeated saves never store an id
        // twice.
        ArrayList<String> stored = MuteStorage.loadList(context, LIST_NAME);
        for (String id : viewedPosts) {
            if (!stored.contains(id)) MuteStorage.addEntry(id, context, LIST_NAME);
        }
    }
}
