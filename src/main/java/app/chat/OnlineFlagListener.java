/*
 * Sets the activity's isWelcomeDialogShown flag from an integer stored in the database; only the
 * value 1 gives true.
 */
package app.chat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class OnlineFlagListener implements ValueEventListener {
  public final MessageActivity activity;

  public OnlineFlagListener(MessageActivity messageActivity) {
    this.activity = messageActivity;
  }

  @Override
  public void onCancelled(@NonNull DatabaseError databaseError) {
    // A cancelled read resets the flag to false, so it does not keep an earlier true.
    this.activity.isWelcomeDialogShown = false;
  }

  @Override
  public void onDataChange(@NonNull DataSnapshot snapshot) {
    if (snapshot.exists()) {
      int value = snapshot.getValue(Integer.class);
      // Example: 1 gives true, while 0 or 2 give false.
      this.activity.isWelcomeDialogShown = value == 1 ;
      return;
    }

    this.activity.isWelcomeDialogShown = false;
  }
}
