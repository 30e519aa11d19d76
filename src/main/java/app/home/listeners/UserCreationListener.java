/*
 * Finishes profile creation once a username has been generated. If the current user's Users record
 * does not exist, RegistrationPassword.addUserToDatabase is called with the generated value and
 * the user id. The waiting dialog from CreateProfileClickListener is dismissed both after a reply
 * and after a cancelled read.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.registration.RegistrationPassword;

public final class UserCreationListener implements ValueEventListener {
    public final UsernameCallback dialogHolder;
    /**
     * Holds the string UsernameCallback received; it is passed as the first argument to
     * addUserToDatabase.
     */
    public final String userId;

    public UserCreationListener(UsernameCallback usernameCallback, String str) {
        this.dialogHolder = usernameCallback;
        this.userId = str;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        this.dialogHolder.dialog.dismiss();
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // An existing record is left untouched, so repeated taps do not recreate the profile.
        if (!dataSnapshot.exists()) {
            RegistrationPassword.addUserToDatabase(this.userId, Home.getCurrentUserId());
        }
        this.dialogHolder.dialog.dismiss();
    }
}
