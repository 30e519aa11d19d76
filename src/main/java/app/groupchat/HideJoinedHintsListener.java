/*
 * Sets up the switch that hides joined/left hints on the group settings screen from a single
 * database value, then lets it write changes back. A missing value counts as hidden, so the switch
 * starts checked. The switch is enabled only once the value arrives.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;

public final class HideJoinedHintsListener implements ValueEventListener {
    public final CreateGroup1 group;

    public HideJoinedHintsListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        boolean hide;
        hide = dataSnapshot.exists()
                ? dataSnapshot.getValue(Boolean.class) : true;

        group.binding.hideJoinedLeftHintsSwitch.setChecked(hide);
        group.binding.hideJoinedLeftHintsSwitch.setEnabled(true);
        group.binding.hideJoinedLeftHintsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read inside onClick, after the switch has already toggled, so the stored value
                // matches the state the user now sees. It is written to
                // ChatGruppen/groupId/Infos/HideJoinedLeftHints.
                boolean checked = group.binding.hideJoinedLeftHintsSwitch.isChecked();
                Home.getRootReference().child("ChatGruppen").child(group.groupId).child("Infos")
                        .child("HideJoinedLeftHints").setValue(checked);
            }
        });
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
