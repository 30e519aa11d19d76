package app.users;

import android.app.Activity;
import android.content.Context;

import app.callbacks.SimpleCallback;
import app.util.MuteStorage;

/**
 * Muting from the report screen: a muted user's posts stay out of the feed, which reads the
 * device's "Feed_MutedUIDs" list.
 */
public final class BlockedUsers {

    private static final String MUTED_LIST = "Feed_MutedUIDs";

    private BlockedUsers() {
    }

    /** Adds the user to the feed's mute list (once), then runs the callback. */
    public static void muteUser(String uid, Activity activity, Context context, SimpleCallback callback) {
        if (!MuteStorage.load(context, MUTED_LIST).contains(uid)) {
            MuteStorage.addEntry(uid, context, MUTED_LIST);
        }
        if (callback != null) {
            callback.einfachesCallback();
        }
    }
}
