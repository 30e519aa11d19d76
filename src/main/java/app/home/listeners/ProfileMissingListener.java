/*
 * Prompts profile creation when the watched record is absent. A snapshot that does not exist shows
 * a one-button dialog with the User_Null_Bug_Hint text, and its CreateProfile button runs
 * CreateProfileClickListener. An existing record, a null home or a cancelled read does nothing.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

public final class ProfileMissingListener implements ValueEventListener {
    public final Home home;

    public ProfileMissingListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Home home = this.home;
        if (home != null) {
            if (!dataSnapshot.exists()) {
                boolean z = Home.exitPending;
                Objects.requireNonNull(home);
                // The click listener gets the same Home so the waiting dialog it creates belongs
                // to this activity.
                CreateProfileClickListener createProfileClickListener = new CreateProfileClickListener(home);
                new DialogOneButton(home, "", home.getString(R.string.User_Null_Bug_Hint), home.getString(R.string.CreateProfile), createProfileClickListener, false).createAndShow();
                return;
            }
            return;
        }
    }
}
