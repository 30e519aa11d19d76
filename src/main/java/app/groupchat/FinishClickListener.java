/*
 * Click handler that closes the CreateGroup2 screen it was built with by calling finish, with no
 * checks first.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

public final class FinishClickListener implements View.OnClickListener {
  public final CreateGroup2 group;

  public FinishClickListener(CreateGroup2 group) {
    this.group = group;
  }

  @Override
  public final void onClick(View view) {
    group.finish();
  }
}
