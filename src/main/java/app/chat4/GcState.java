/*
 * Holds the group-chat flags in static fields that GcStatusListener and GcDecisionListener also
 * write. loadGcState fills them once per process. It reads SharedPreferences when an earlier cloud
 * sync was recorded. Otherwise it chains two Firebase single-value reads, which end by saving to
 * prefs and setting gcSynced. leaveGroup records the leave both locally and in Firebase, then
 * closes the given screens and shows a toast.
 */
package app.chat4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.database.DatabaseReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.chat3.ChatsFragment;

/**
 * Caches local group-chat state (hasLeftGC, hasMadeGCDecision) in SharedPreferences
 * and syncs with Firebase on first use.
 */
public final class GcState {

    public static boolean hasMadeGcDecision;
    public static boolean hasLeftGc;
    /**
     * Becomes true once the flags are loaded; after that, loadGcState returns immediately.
     */
    public static boolean gcSynced;
    /**
     * Set lazily by loadGcState, and written through by GcDecisionListener.
     */
    public static SharedPreferences prefs;

    public static void loadGcState(Context context) {
        if (context == null) return;
        // While a Firebase read is still pending, this flag stays false, so repeated calls before
        // it answers start further reads.
        if (gcSynced) return;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        }
        if (prefs.getBoolean("KEY_IS_GC_DATA_CLOUD_SYNC", false)) {
            if (prefs == null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            }
            hasLeftGc = prefs.getBoolean("KEY_HAS_LEFT_GC", false);
            hasMadeGcDecision = prefs.getBoolean("KEY_HAS_MADE_GC_DECISION", false);
            gcSynced = true;
        } else {
            // Without the sync marker, the values come from Firebase: GcStatusListener reads
            // "HasLeftGC" and then chains to GcDecisionListener, which saves both values and sets
            // gcSynced.
            android.support.v4.media.c_2
                    .c(Home.getRootReference().child("UserEigenschaftenspeicher"), "HasLeftGC")
                    .addListenerForSingleValueEvent(new GcStatusListener());
        }
    }

    public static void leaveGroup(MessageActivity messageActivity, ChatsFragment chatsFragment, Activity activity) {
        // Ensures prefs is initialised before the edit below; with a null activity and no earlier
        // load, prefs stays null and the local prefs write is skipped.
        loadGcState(activity);
        // The in-memory flags are set first, so they reflect the leave even when prefs is null and
        // the local write is skipped.
        hasMadeGcDecision = true;
        hasLeftGc = true;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("KEY_HAS_MADE_GC_DECISION", true);
            edit.putBoolean("KEY_HAS_LEFT_GC", true);
            edit.apply();
        }

        // The Firebase writes are not awaited; the screen steps below run at once.
        DatabaseReference rootReference = Home.getRootReference();
        android.support.v4.media.c_2.c(rootReference.child("UserEigenschaftenspeicher"), "HasDecidedGC")
                .setValue(true);
        Home.getRootReference().child("UserEigenschaftenspeicher").child(Home.getCurrentUserId())
                .child("HasLeftGC")
                .setValue(true);

        // Each screen step is null-checked and wrapped on its own, so a failure while finishing
        // the activity does not stop the global chat's removal or the toast.
        if (messageActivity != null) {
            try {
                messageActivity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
        if (chatsFragment != null) {
            try {
                chatsFragment.removeGlobalChat();
            } catch (Exception e2) {
                e2.printStackTrace();
                e2.getMessage();
            }
        }
        if (activity != null) {
            ToastUsus.show(activity, activity.getString(R.string.YouLeftThisGroup),
                    activity.getDrawable(R.drawable.ic_logout_exit), R.color.white);
        }
    }
}
