/*
 * A click clears the activity's selected messages and then runs its selection switch animation,
 * without sharing anything.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class ToolbarClickListener implements View.OnClickListener {
  public final MessageActivity activity;

  public ToolbarClickListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.clearSelectedMessages();
    activity.animateSelectionSwitch();
  }
}
