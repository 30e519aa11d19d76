package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;

import java.util.ArrayList;

import app.util.MuteStorage;

/** Bookkeeping after a post went through, read again by the create-post screen's spam limits. */
public final class PostTaskHelper {

    // The hourly limit looks at this many of the newest post times.
    private static final int KEPT_TIMESTAMPS = 120;

    private PostTaskHelper() {
    }

    /**
     * Remembers the first post's time (the 72-hour check) and puts this post's time first in the
     * list of recent post times, so the last entry is the oldest of the newest 120.
     */
    public static void afterPost(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        long now = System.currentTimeMillis();
        ArrayList<String> times = MuteStorage.getList(context, "KEY___LAST_X_POSTS_TIMESTAMPS");
        // Newest first; entries past 120 are dropped from the end, so the oldest ones go.
        times.add(0, String.valueOf(now));
        while (times.size() > KEPT_TIMESTAMPS) times.remove(times.size() - 1);

        SharedPreferences.Editor editor = prefs.edit();
        // Written only when absent, so it keeps the very first post's time.
        if (!prefs.contains("FIRST_POST_TIMESTAMP")) editor.putLong("FIRST_POST_TIMESTAMP", now);
        // Saved as a JSON array string of millisecond times, newest first.
        editor.putString("KEY___LAST_X_POSTS_TIMESTAMPS", new JSONArray(times).toString());
        // apply writes in the background; both values go in one edit.
        editor.apply();
    }
}
