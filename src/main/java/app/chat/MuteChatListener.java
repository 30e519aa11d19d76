/*
 * Marks a chat as muted for the current user by writing true at that chat's id under their
 * ChatsMuted settings, then shows a confirmation toast. UnmuteChatListener removes the same node.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class MuteChatListener implements View.OnClickListener {
  public final MessageActivity activity;
  public final String chatId;

  public MuteChatListener(MessageActivity activity, String str) {
    this.activity = activity;
    this.chatId = str;
  }

  @Override
  public final void onClick(View view) {
    Home.getRootReference().child("UserSettings")
        .child(Home.getCurrentUserId())
        .child("NotificationSettings")
        .child("ChatsMuted")
        .child(this.chatId).setValue(true);

    // The toast appears right away, without waiting for the database write to finish or succeed.
    ToastUsus.show(this.activity,
        this.activity.getString(R.string.notifications_off));
}
}
