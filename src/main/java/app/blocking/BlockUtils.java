package app.blocking;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.models.EmptyBase;
import app.models.Photo;

/**
 * Keeps the feeds free of posts by users the current user blocked.
 */
public final class BlockUtils {
    /** Whether this process has synced the blocked users already. */
    public static boolean synced;

    private BlockUtils() {
    }

    /**
     * Copies BlockedUsers/{me} into the stored list that BlockedUsers.load reads; once per process
     * unless force is set.
     */
    public static void syncBlocked(Context context, boolean force) {
        String me = Home.getCurrentUserId();
        if (context == null || me == null || (synced && !force)) {
            return;
        }
        synced = true;
        final Context appContext = context.getApplicationContext();
        Home.getRootReference().child("BlockedUsers").child(me).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<String> uids = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    uids.add(child.getKey());
                }
                PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                        .putString(BlockedUsers.KEY_BLOCKED_UIDS, String.join(",", uids)).apply();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                synced = false;
            }
        });
    }

    /** The ids of the photos among the items whose uploader is blocked. */
    public static List<String> getBlockedPhotoIds(List<EmptyBase> items, Context context) {
        List<String> blocked = BlockedUsers.load(context);
        List<String> photoIds = new ArrayList<>();
        for (EmptyBase item : items) {
            if (item instanceof Photo && blocked.contains(((Photo) item).getUserID())) {
                photoIds.add(((Photo) item).getPhotoID());
            }
        }
        return photoIds;
    }
}
