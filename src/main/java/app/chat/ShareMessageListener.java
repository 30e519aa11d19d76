/*
 * Opens the selected messages' text in ViewMessageSelectable, passed as the "message" extra, then
 * leaves selection mode.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.ViewMessageSelectable;

public final class ShareMessageListener implements View.OnClickListener {
  public final MessageActivity activity;

  public ShareMessageListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String text = this.activity.buildCopyText(false, false);
    Intent intent = new Intent(this.activity, ViewMessageSelectable.class);
    intent.putExtra("message", text);
    this.activity.startActivity(intent);
    // These two calls are the same selection exit that ToolbarClickListener performs.
    this.activity.clearSelectedMessages();
    this.activity.animateSelectionSwitch();
  }
}
