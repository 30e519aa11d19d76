/*
 * Loads pending follow requests for the FollowRequests screen. Each child key of the snapshot is a
 * requester id, which is appended to the activity's list, and then the adapter redraws. If the
 * node is missing or the read fails, a one-button dialog appears whose button closes the screen.
 */
package app.follow;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.profile.FollowRequests;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class FollowRequestsListener implements ValueEventListener {
    public final FollowRequests activity;

    public FollowRequestsListener(FollowRequests followRequests) {
        this.activity = followRequests;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if(snapshot.exists()){
            for(DataSnapshot snapshot1 : snapshot.getChildren()){
                // The list is not cleared here; the ids from each delivery are added to what it
                // already holds.
                activity.requestUserIds.add(snapshot1.getKey());
            }
            // A single refresh after the loop rather than one per added row.
            activity.adapter.notifyDataSetChanged();
        } else{
            // An empty node means no requests, so the dialog ends the screen instead of showing an
            // empty list.
            FollowRequests activity = this.activity;
            DialogOneButton d = new DialogOneButton(
                    activity,
                    "",
                    activity.getString(R.string.empty_dots),
                    activity.getString(R.string.ok_caps),
                    new FollowRequestsFinishListener(activity), false);
            d.createAndShow();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        FollowRequests activity = this.activity;
        DialogOneButton d = new DialogOneButton(
                activity,
                "",
                (activity.getString(R.string.error_occurred)),
                activity.getString(R.string.ok_caps),
                new FollowRequestsExitListener(activity), false);
        d.createAndShow();
    }
}
