/*
 * Fills the group name on the group info screen from one database value, then calls
 * activity.onGroupNameLoaded in every case: found, missing or cancelled. Only an existing value is
 * stored in activity.groupName. Otherwise the text shows a dash and groupName keeps whatever it
 * held before.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

public final class GroupNameListener implements ValueEventListener {
    public final ActivityGroupInfo activity;

    public GroupNameListener(ActivityGroupInfo activity) {

        this.activity = activity;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()) {
            activity.groupName = dataSnapshot.getValue().toString();
            activity.binding.groupNameText.setText(activity.groupName);
        } else {
            activity.binding.groupNameText.setText("-");
        }
        activity.onGroupNameLoaded();
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

        activity.binding.groupNameText.setText("-");
        activity.onGroupNameLoaded();
    }
}
