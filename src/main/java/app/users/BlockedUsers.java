package app.users;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.callbacks.SimpleCallback;
import app.util.MuteStorage;

/**
 * Muting from the report screen: a muted user's posts stay out of the feed, which reads the
 * device's "Feed_MutedUIDs" list.
 */
public final class BlockedUsers {

    private static final String MUTED_LIST = "Feed_MutedUIDs";
    // Users muted for a while; the option menus unmute from whichever list holds the user.
    private static final String TEMP_MUTED_LIST = "Feed_MutedUIDs_Temp";

    private BlockedUsers() {
    }

    /** Adds the user to the feed's mute list (once), then runs the callback. */
    public static void muteUser(String uid, Activity activity, Context context, SimpleCallback callback) {
        // The contains check keeps the list free of duplicates, since addEntry appends without
        // looking. The temporary list is not consulted.
        if (!MuteStorage.load(context, MUTED_LIST).contains(uid)) {
            MuteStorage.addEntry(uid, context, MUTED_LIST);
        }
        // A null callback is allowed and simply skipped.
        if (callback != null) {
            callback.einfachesCallback();
        }
    }

    /** The users on the temporary mute list. */
    public static List<String> getTempMutedUsers(Context context) {
        // A fresh list on each call; changing it does not touch what is stored.
        return MuteStorage.getList(context, TEMP_MUTED_LIST);
    }
}
