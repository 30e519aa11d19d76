/*
 * Click handler that passes the activity's options sheet to f.a, nulls both static selection
 * fields and then calls ActivityGroupInfo.runSecondaryAction with the activity.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

public final class SecondaryActionClickListener implements View.OnClickListener {
  public final ActivityGroupInfo activity;

  public SecondaryActionClickListener(ActivityGroupInfo activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    com.appodeal.ads.services.stack_analytics.crash_hunter.f.a(activity.optionsSheet);

    ActivityGroupInfo.selectionExtra = null;
    ActivityGroupInfo.selection = null;

    ActivityGroupInfo.runSecondaryAction(activity);
  }
}
