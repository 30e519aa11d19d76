/*
 * Middle step of the add-member check during group creation, reached from FollowingCheckListener's
 * read of Following/<userId>/<current user id>. When that entry exists, a one-shot read keyed by
 * ChatGruppen, group.groupId, Mitglieder and the user id goes to MemberAddListener. Otherwise the
 * user id is added to notFollowingUsers, and updateNotFollowing is called.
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

public final class MembersCheckListener implements ValueEventListener {
  public final CreateGroup2 group;
  public final DialogWarte waitDialog;
  public final String userId;

  public MembersCheckListener(CreateGroup2 group, DialogWarte waitDialog, String userId) {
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

    // The wait dialog stays open while the chain continues, and MemberAddListener closes it.
    if (dataSnapshot.exists()) {
      android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), group.groupId,
          "Mitglieder", userId)
          .addListenerForSingleValueEvent(new MemberAddListener(group, waitDialog, userId));
    } else {
      waitDialog.dismiss();
      group.notFollowingUsers.add(userId);
      group.updateNotFollowing();
    }
  }
}
