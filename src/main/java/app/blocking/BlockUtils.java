package app.blocking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.models.EmptyBase;
import app.models.Photo;
import app.util.MuteStorage;

/**
 * Keeps the device's copy of the block list (BlockedUsers/current user) and filters feed posts
 * by it.
 */
public final class BlockUtils {

    // Whether this process already copied the list once.
    static boolean synced;

    private BlockUtils() {
    }

    /**
     * Copies BlockedUsers/current user into BlockedUsers' device list. With force false the copy
     * is made once per process; later calls keep the copy already made.
     */
    public static void syncBlocked(Context context, boolean force) {
        // A null context does nothing. So does an unforced call once a copy has started.
        if (context == null || (synced && !force)) return;
        String uid = Home.getCurrentUserId();
        // When signed out there is nothing to copy. synced stays false, so a later call can still
        // make the copy.
        if (uid == null) return;
        final Context appContext = context.getApplicationContext();
        // This is set before the read answers, so calls made during the read do not start a second
        // one. onCancelled resets it.
        synced = true;
        // A single read. Later changes to the block list reach the device only through another
        // sync.
        Home.getRootReference().child("BlockedUsers").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Replace the stored list with the current one.
                for (String old : MuteStorage.loadList(appContext, BlockedUsers.LIST_NAME)) {
                    MuteStorage.removeFromList(old, appContext, BlockedUsers.LIST_NAME);
                }
                // The child keys are the blocked ids. A missing or empty node leaves the stored
                // list empty.
                for (DataSnapshot child : snapshot.getChildren()) {
                    MuteStorage.addEntry(child.getKey(), appContext, BlockedUsers.LIST_NAME);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The next forced or first call tries again.
                synced = false;
            }
        });
    }

    /** The ids of the posts in the list whose authors are in the stored block list. */
    public static List<String> getBlockedPhotoIds(List<EmptyBase> items, Context context) {
        List<String> result = new ArrayList<>();
        // With no context the result is empty, so nothing is filtered.
        if (context == null) return result;
        List<String> blocked = BlockedUsers.load(context);
        for (EmptyBase item : items) {
            // Items that are not posts never enter the result.
            if (item instanceof Photo) {
                Photo photo = (Photo) item;
                // Only the stored copy is consulted. It is as current as the last copy
                // onDataChange wrote.
                if (blocked.contains(photo.getUserID())) result.add(photo.getPhotoID());
            }
        }
        return result;
    }
}
