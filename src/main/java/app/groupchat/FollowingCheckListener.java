/*
 * First step of a chain of reads run before a user is added while a group is being created. A read
 * value of at least 63 leads to a one-shot read of Following/<userId>/<current user id>, handled
 * by MembersCheckListener with the same group, wait dialog and user id. A smaller or missing value
 * closes the wait dialog and shows the not-allowed dialog. A failed read closes the dialog and
 * shows a generic error, unless the group is null.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class FollowingCheckListener implements ValueEventListener {
  public final CreateGroup2 group;
  public final DialogWarte waitDialog;
  public final String userId;

  public FollowingCheckListener(CreateGroup2 group, DialogWarte waitDialog, String userId) {
    this.group = group;
    this.waitDialog = waitDialog;
    this.userId = userId;
  }

  @Override
  public final void onCancelled(@NonNull DatabaseError databaseError) {
    if (group == null) {
      return;
    }

    waitDialog.dismiss();
    ToastUsus.showGenericError(group);
  }

  @Override
  public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
    if (dataSnapshot.exists()) {
      final long supporterStars = dataSnapshot.getValue(Long.class);
      long requiredStars = 63;
      // Example: 63 or 100 move on to the next check, while 62 stops here.
      if (supporterStars >= requiredStars) {
        Home.getRootReference().child("Following").child(userId).child(Home.getCurrentUserId())
            .addListenerForSingleValueEvent(new MembersCheckListener(group, waitDialog, userId));
      } else {
        waitDialog.dismiss();
        group.showNotAllowedDialog();
      }
    } else {
      waitDialog.dismiss();
      group.showNotAllowedDialog();
    }
  }
}
