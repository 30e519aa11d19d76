/*
 * Hides the message screen's indicator view; HideIndicatorTask posts it to the UI thread, because
 * Android views may only be changed there.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class HideIndicatorRunnable implements Runnable {
  public final MessageActivity activity;

  public HideIndicatorRunnable(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.binding.indicatorView.setVisibility(View.GONE);
  }
}
