/*
 * Unmutes a chat for the current user by removing the entry that MuteChatListener sets to true,
 * then shows a toast.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class UnmuteChatListener implements View.OnClickListener {
  public final MessageActivity activity;
  public final String chatId;

  public UnmuteChatListener(MessageActivity activity, String str) {
    this.activity = activity;
    this.chatId = str;
  }

  @Override
  public final void onClick(View view) {
    Home.getRootReference().child("UserSettings")
        .child(Home.getCurrentUserId())
        .child("NotificationSettings")
        .child("ChatsMuted")
        .child(this.chatId).removeValue();

    MessageActivity act = this.activity;
    // The toast is shown without waiting for the removal to finish.
    ToastUsus.show(act, act.getString(R.string.notifications_on));
  }
}
