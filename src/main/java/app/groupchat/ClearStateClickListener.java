/*
 * Click handler that passes the activity's options sheet to f.c, nulls both static selection
 * fields and then calls ActivityGroupInfo.clearState with the owning activity.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

public final class ClearStateClickListener implements View.OnClickListener {
  public final ActivityGroupInfo activity;

  public ClearStateClickListener(ActivityGroupInfo activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(activity.optionsSheet);

    // Both fields are static, so clearing them affects every ActivityGroupInfo instance at once.
    ActivityGroupInfo.selectionExtra = null;
    ActivityGroupInfo.selection = null;

    ActivityGroupInfo.clearState(activity);
  }
}
