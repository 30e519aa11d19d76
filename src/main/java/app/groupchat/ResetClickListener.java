/*
 * Click handler that nulls both static selection fields on ActivityGroupInfo and then calls its
 * static reset with the owning activity.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

public final class ResetClickListener implements View.OnClickListener {
  public final ActivityGroupInfo activity;

  public ResetClickListener(ActivityGroupInfo activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ActivityGroupInfo.selectionExtra = null;
    ActivityGroupInfo.selection = null;

    ActivityGroupInfo.reset(activity);
  }
}
