/*
 * Turns the group's stored permission number into a key for GroupSettingsAdvanced and selects it.
 * The number is looked up in GroupSettingsAdvanced.permissionValues through getKeyByValue. When no
 * value exists, the key stays at its default of 1. selectPermission always receives null as its
 * second argument, and a cancelled read changes nothing.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;

public final class GroupSettingsLoadListener implements ValueEventListener {
    public final GroupSettingsAdvanced settings;

    public GroupSettingsLoadListener(GroupSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        int id = 1;
        if(settings != null && dataSnapshot.exists()) {
            Long permissionObj = dataSnapshot.getValue(Long.class);
            long permission = permissionObj;
            id = GroupSettingsAdvanced.getKeyByValue(GroupSettingsAdvanced.permissionValues, permission);
        }
        settings.selectPermission(id, null);
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
