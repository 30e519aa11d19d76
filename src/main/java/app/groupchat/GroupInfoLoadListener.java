/*
 * Handles the read of a group's member count on the group info screen. When the value arrives, it
 * shows the count and attaches the header's click and long-click handlers. It then starts four
 * separate one-shot reads keyed by ChatGruppen, the group id, Infos and one of Name,
 * CreatedTimestamp, HideMessageCount or Public, each with its own listener. Finally it wires the
 * leave and members buttons. The four reads do not depend on each other, so their callbacks can
 * arrive in any order.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupInfoLoadListener implements ValueEventListener {
  public final ActivityGroupInfo activity;

  public GroupInfoLoadListener(ActivityGroupInfo activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancelled(@NonNull DatabaseError databaseError) {
    if (activity == null) {
      return;
    }

    ToastUsus.showGenericError(activity);
  }

  @Override
  public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
    // The cast expects a whole number; 12 members gives a label such as "Members: 12" with the
    // localized prefix.
    activity.memberCount = (Long) dataSnapshot.getValue();
    activity.membersText = activity.getString(R.string.Members) + ": " + activity.memberCount;
    activity.binding.memberCountText.setText(activity.membersText);

    activity.binding.headerView.setOnClickListener(
        new ActivityGroupInfoScrollListener(activity));
    activity.binding.headerView.setOnLongClickListener(
        new ActivityGroupInfoCopyListener(activity));

    android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId,
        "Infos", "Name").
        addListenerForSingleValueEvent(new GroupNameListener(activity));

    android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId,
        "Infos", "CreatedTimestamp").
        addListenerForSingleValueEvent(new CreatedDateListener(activity));

    android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId,
        "Infos", "HideMessageCount").
        addListenerForSingleValueEvent(new GroupMessageCountListener(activity));

    android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId,
        "Infos", "Public").
        addListenerForSingleValueEvent(new InviteLinkListener(activity));

    // The header, leave and members handlers are attached only here, after the count has loaded.
    activity.binding.leaveButton.setOnClickListener(
        new LeaveGroupClickListener(activity));

    activity.binding.membersButton.setOnClickListener(new OpenMembersClickListener(activity));
  }
}
