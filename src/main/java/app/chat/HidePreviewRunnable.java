/*
 * Hides the message screen's preview text view and empties its text.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class HidePreviewRunnable implements Runnable {
  public final MessageActivity activity;

  public HidePreviewRunnable(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    MessageActivity message = this.activity;

    // With no activity the run does nothing. Otherwise the text is also cleared, so showing the
    // view again displays nothing until new text is set.
    if (message != null) {
      message.binding.previewText.setVisibility(View.GONE);
      message.binding.previewText.setText("");
    }
  }
}
