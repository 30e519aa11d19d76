package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Lists of ids kept on the device under a name: muted users ("Feed_MutedUIDs",
 * "Feed_MutedUIDs_Temp"), hidden groups ("MutedGroupIDs") and pinned chats ("KEY_PINNED_CHATS").
 * Each list is one JSON array in the default preferences, in the order its entries were added.
 */
public final class MuteStorage {

    private MuteStorage() {
    }

    /** The stored list, empty when nothing was stored under the name yet. */
    public static ArrayList<String> loadList(Context context, String listName) {
        ArrayList<String> list = new ArrayList<>();
        String stored = prefs(context).getString(listName, null);
        if (stored == null) return list;
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * load, getList and getStoredList all return loadList unchanged.
     */
    public static ArrayList<String> load(Context context, String listName) {
        return loadList(context, listName);
    }

    public static ArrayList<String> getList(Context context, String listName) {
        return loadList(context, listName);
    }

    public static ArrayList<String> getStoredList(Context context, String listName) {
        return loadList(context, listName);
    }

    /** Appends the id to the list. */
    public static void addEntry(String id, Context context, String listName) {
        ArrayList<String> list = loadList(context, listName);
        // No duplicate check here; callers that need unique entries check contains first.
        list.add(id);
        save(context, listName, list);
    }

    /** Removes the id; returns whether it was in the list. */
    public static boolean removeFromList(String id, Context context, String listName) {
        ArrayList<String> list = loadList(context, listName);
        // remove(Object) drops only the first equal entry.
        boolean removed = list.remove(id);
        if (removed) save(context, listName, list);
        return removed;
    }

    /** Removes the entry at the index of the list as stored now. */
    public static void removeAt(int index, Context context, String listName) {
        ArrayList<String> list = loadList(context, listName);
        // remove(int) shifts later entries down. An index outside 0..size-1 throws
        // IndexOutOfBoundsException, and nothing is saved.
        list.remove(index);
        save(context, listName, list);
    }

    private static void save(Context context, String listName, ArrayList<String> list) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next loadList sees the new list.
        prefs(context).edit().putString(listName, new JSONArray(list).toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context holds no activity alive. All lists share the default preferences
        // file, keyed by listName.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
