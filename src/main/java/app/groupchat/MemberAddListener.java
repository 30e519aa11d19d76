/*
 * Last step of the add-member check during group creation. An existing snapshot shows a one-button
 * error dialog, while a missing one appends the user id to group.members and calls updateMembers.
 * The wait dialog opened earlier in the chain is dismissed on every branch that passes the null
 * check.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class MemberAddListener implements ValueEventListener {
  public final CreateGroup2 group;
  public final DialogWarte waitDialog;
  public final String userId;

  public MemberAddListener(CreateGroup2 group, DialogWarte waitDialog, String userId) {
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
    if (group == null) {
      return;
    }

    // A present entry counts as a conflict, so the user is not added.
    if (dataSnapshot.exists()) {
      waitDialog.dismiss();
      new DialogOneButton(
          group, "", group.getString(R.string.AddMembers_Error2),
          group.getString(R.string.ok_caps), null, false
      ).createAndShow();
    } else {
      waitDialog.dismiss();
      // Nothing else is checked before the append; the read above is the only gate.
      group.members.add(userId);
      group.updateMembers();
    }
  }
}
