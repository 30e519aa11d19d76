/*
 * Toggles whether the current user blocks another user, after a confirmation dialog. Pressing yes
 * reads BlockedUsers/<current user>/<target> once; an existing entry leads to unblockUser and a
 * missing one to blockUser, so the same button both blocks and unblocks. The optional callback
 * runs after either call and also when the read is cancelled, so the caller can refresh its state.
 */
package app.follow;

import com.evrovan.nnkphbs.patriots.R;

import app.database.UserBlocker;

public final class BlockUserClickListener implements android.view.View.OnClickListener {
    public final app.callbacks.SimpleCallback callback;
    public final String userId;
    public final com.evrovan.media.odomamedia.ui.activity.BaseActivity activity;

    @Override
    public final void onClick(android.view.View v) {
        android.view.View.OnClickListener okButtonListener = new android.view.View.OnClickListener(){
            @Override
            public final void onClick(android.view.View v) {
                com.evrovan.media.odomamedia.home.Home.getRootReference().child("BlockedUsers").child(com.evrovan.media.odomamedia.home.Home.getCurrentUserId()).child(userId).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener(){
                    @Override
                    public final void onDataChange(@androidx.annotation.NonNull com.google.firebase.database.DataSnapshot dataSnapshot) {
                        // A null activity returns before the callback runs, so the caller hears
                        // nothing in that case.
                        if (activity == null) {
                            return;
                        }
                        // Only the entry's existence decides the direction; the stored value is
                        // not read.
                        if (dataSnapshot.exists()) {
                            UserBlocker.unblockUser(activity, userId, true, null, null);
                            if (callback != null) {
                                callback.einfachesCallback();
                            }
                        } else {
                            UserBlocker.blockUser(activity, userId, true, null);
                            if (callback != null) {
                                callback.einfachesCallback();
                            }
                        }
                    }

                    @Override
                    public final void onCancelled(@androidx.annotation.NonNull com.google.firebase.database.DatabaseError databaseError) {
                        if (callback != null) {
                            callback.einfachesCallback();
                        }
                    }
                });
            }
        };
        // Only okButtonListener starts the read, so nothing touches the database until yes is
        // pressed; the dialog's title is empty.
        new com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons(activity, "", activity.getString(R.string.blockuser_desc_notban), activity.getString(R.string.cancel), activity.getString(R.string.yes), null, okButtonListener).createAndShow();
    }

    public BlockUserClickListener(String userId, com.evrovan.media.odomamedia.ui.activity.BaseActivity activity, app.callbacks.SimpleCallback callback) {
        super();
        this.userId = userId;
        this.activity = activity;
        this.callback = callback;
    }

}
