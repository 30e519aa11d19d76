/*
 * Decides what happens when a follow request is accepted, given a one-time read of
 * Following/<userId>/<current user>. When that entry already exists, it only runs the success
 * callback. Otherwise it first writes the follow link in both directions and updates
 * UserProfileActivity's static follow state, then runs the same callback. A cancelled read runs
 * the failure callback.
 */
package app.follow;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.callbacks.SimpleCallback;

public final class FollowCheckListener implements ValueEventListener {

    public final SimpleCallback successCallback;
    public final String userId;
    public final SimpleCallback failureCallback;

    public FollowCheckListener(SimpleCallback successCallback, String userId, SimpleCallback failureCallback) {
        this.successCallback = successCallback;
        this.userId = userId;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        if (snapshot.exists()) {

            successCallback.einfachesCallback();
        } else {

            // The requester is recorded as following the current user, and the current user's
            // Followers list gains the requester. Neither write is awaited before the success
            // callback runs.
            Home.getRootReference().child("Following").child(userId)
                    .child(Home.getCurrentUserId()).setValue(true);


            Home.getRootReference().child("Followers").child(Home.getCurrentUserId())
                    .child(userId).setValue(true);


            UserProfileActivity.setFollowing(userId, true);
            UserProfileActivity.setFollowedBy(Home.getCurrentUserId(), true);

            successCallback.einfachesCallback();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        failureCallback.einfachesCallback();
    }
}
