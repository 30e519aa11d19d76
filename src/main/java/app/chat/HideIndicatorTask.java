/*
 * A timer task that runs on the Timer's background thread and hands the hide step to the
 * activity's UI thread as a HideIndicatorRunnable.
 */
package app.chat;

import com.evrovan.media.odomamedia.messages.MessageActivity;

import java.util.TimerTask;

public final class HideIndicatorTask extends TimerTask {
  public final MessageActivity activity;

  public HideIndicatorTask(MessageActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.runOnUiThread(new HideIndicatorRunnable(this.activity));
  }
}
