/*
 * Works out the follow state of the profile being viewed from a database read and reports it
 * through updateFollowState as (following, follow, request pending). A true value means following,
 * and a missing node counts as not following. Only when the user is not following and follow is
 * false does it make a second read under FollowRequests; every other case reports pending as
 * false. A cancelled first read shows an error toast instead of updating the state.
 */
package app.follow;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class FollowStatusListener implements com.google.firebase.database.ValueEventListener {
    public final UserProfileActivity activity;
    public final boolean follow;

    @Override
    public final void onDataChange(@androidx.annotation.NonNull com.google.firebase.database.DataSnapshot snapshot) {
        boolean following = false;
        if (snapshot.exists()) {
            // An existing node must hold a Boolean; its value, not just its presence, decides
            // following.
            following = snapshot.getValue(Boolean.class);
        }

        if (!following) {
            // A pending request is checked only when not following yet and follow is false.
            if (follow) {
                activity.updateFollowState(following, follow, false);
            } else {
                // following is assigned twice, so it is not effectively final; this copy lets the
                // anonymous listener capture it.
                boolean following3 = following;

                // Passes on whether a follow request from the current user is pending.
                Home.getRootReference().child("FollowRequests").child(activity.profileUserId).
                        child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public final void onDataChange(@androidx.annotation.NonNull com.google.firebase.database.DataSnapshot snapshot) {
                        // Only the request node's presence counts; for example, an entry at
                        // FollowRequests/<profile>/<me> reports (false, false, true).
                        activity.updateFollowState(following3, follow, snapshot.exists());
                    }

                    @Override
                    public final void onCancelled(@androidx.annotation.NonNull com.google.firebase.database.DatabaseError databaseError) {
                        // A failed request read is treated as no pending request.
                        activity.updateFollowState(following3, follow, false);
                    }
                });
            }
        } else {
            activity.updateFollowState(following, follow, false);
        }
    }

    @Override
    public final void onCancelled(@androidx.annotation.NonNull com.google.firebase.database.DatabaseError databaseError) {
        // The follow state is left unchanged here; only the toast is shown.
        if (activity != null) {
            ToastUsus.showError(activity);
        }
    }

    public FollowStatusListener(UserProfileActivity activity, boolean follow) {
        super();
        this.activity = activity;
        this.follow = follow;
    }

}
