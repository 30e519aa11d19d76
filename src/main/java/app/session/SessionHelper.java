package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The feed viewing session: which posts were viewed since the feed was opened. It is kept in the
 * preferences so a session survives its screen being rebuilt.
 */
public final class SessionHelper {
    public static final String KEY_ACTIVE = "KEY___SESSION_ACTIVE";
    public static final String KEY_VIEWED = "KEY___SESSION_VIEWED_POSTS";

    public static boolean active;
    public static ArrayList<String> viewedPosts = new ArrayList<>();
    private static boolean loaded;

    private SessionHelper() {
    }

    /** Reads the stored session once per process; a null context leaves it as it is. */
    public static synchronized void load(Context context) {
        if (loaded || context == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        active = prefs.getBoolean(KEY_ACTIVE, false);
        viewedPosts = new ArrayList<>();
        String stored = prefs.getString(KEY_VIEWED, "");
        if (!stored.isEmpty()) {
            viewedPosts.addAll(Arrays.asList(stored.split(",")));
        }
        loaded = true;
    }

    /** Starts a new session with no posts viewed. */
    public static synchronized void startSession(Context context) {
        if (context == null) {
            return;
        }
        loaded = true;
        active = true;
        viewedPosts = new ArrayList<>();
        refreshSession(context);
    }

    /** Stores the session as it is now. */
    public static synchronized void refreshSession(Context context) {
        if (context == null) {
            return;
        }
        load(context);
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putBoolean(KEY_ACTIVE, active)
                .putString(KEY_VIEWED, String.join(",", viewedPosts))
                .apply();
    }
}
