/*
 * Sets up the two welcome-dialog switches on the group settings screen from the database, where an
 * entry's existence means on. The outer read of ShowWelcomeDialog sets the main switch. When it is
 * on, the always-show row is shown and a second single read of ShowWelcomeDialogAlways sets that
 * switch. When it is off, the row is hidden and the second entry is never read. Cancelled reads
 * change nothing.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;

public final class WelcomeDialogToggleListener implements ValueEventListener {
    public final GroupSettingsAdvanced settings;

    public WelcomeDialogToggleListener(GroupSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        // The stored value itself is ignored, since WelcomeDialogCheckListener deletes the entry
        // instead of writing false.
        boolean checked = dataSnapshot.exists();
        settings.binding.showWelcomeDialogSwitch.setChecked(checked);

        if(checked) {
            settings.binding.welcomeDialogAlwaysLayout.setVisibility(View.VISIBLE);

            Home
                    .getRootReference()
                    .child("ChatGruppen").child(settings.groupId).child("Infos")
                    .child("ShowWelcomeDialogAlways").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Shadows the outer checked; this one reflects only the
                    // ShowWelcomeDialogAlways entry.
                    boolean checked = dataSnapshot.exists();
                    settings.binding.showWelcomeDialogAlwaysSwitch.setChecked(checked);
                }

                @Override
                public final void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        } else {

            settings.binding.welcomeDialogAlwaysLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
