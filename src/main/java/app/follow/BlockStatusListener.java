/*
 * Turns a database read into the profile screen's blocked flag: an existing node means blocked,
 * while a missing node or a cancelled read both report not blocked through the same static
 * setBlocked call.
 */
package app.follow;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class BlockStatusListener implements com.google.firebase.database.ValueEventListener {
    public final UserProfileActivity activity;

    @Override
    public final void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        boolean flag = false;
        if (snapshot.exists()) {
            flag = true;
        }
        UserProfileActivity.setBlocked(activity, flag);
    }

    @Override
    public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        UserProfileActivity.setBlocked(activity, false);
    }

    public BlockStatusListener(UserProfileActivity activity) {
        super();
        this.activity = activity;
    }

}
