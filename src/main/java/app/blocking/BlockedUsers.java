package app.blocking;

import android.content.Context;

import java.util.ArrayList;

import app.util.MuteStorage;

/**
 * The ids of the users the current user blocked, as last copied to the device by
 * BlockUtils.syncBlocked. Feeds filter their posts out.
 */
public final class BlockedUsers {

    // The MuteStorage list the ids are kept in.
    public static final String LIST_NAME = "Feed_BlockedUIDs";

    private BlockedUsers() {
    }

    public static ArrayList<String> load(Context context) {
        // Reads the device copy only; nothing is fetched from the database here.
        return MuteStorage.loadList(context, LIST_NAME);
    }
}
