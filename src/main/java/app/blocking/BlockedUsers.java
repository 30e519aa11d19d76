package app.blocking;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The current user's blocked users as last synced from the database (BlockUtils.syncBlocked),
 * kept in the preferences so the feeds can filter without a read.
 */
public final class BlockedUsers {
    public static final String KEY_BLOCKED_UIDS = "KEY___BLOCKED_UIDS";

    private BlockedUsers() {
    }

    public static ArrayList<String> load(Context context) {
        ArrayList<String> uids = new ArrayList<>();
        if (context == null) {
            return uids;
        }
        String stored = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(KEY_BLOCKED_UIDS, "");
        if (!stored.isEmpty()) {
            uids.addAll(Arrays.asList(stored.split(",")));
        }
        return uids;
    }
}
