/*
 * Click handler for the create-group confirm button: it calls prepareGroup and then createGroup on
 * the same CreateGroup2, always in that order.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

public final class CreateGroupConfirmClickListener implements View.OnClickListener {
  public final CreateGroup2 group;

  public CreateGroupConfirmClickListener(CreateGroup2 group) {
    this.group = group;
  }

  @Override
  public final void onClick(View view) {
    group.prepareGroup();
    group.createGroup();
  }
}
