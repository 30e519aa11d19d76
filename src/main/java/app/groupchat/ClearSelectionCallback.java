/*
 * Callback that, when fired, drops the selection kept in the static ActivityGroupInfo.selection
 * field.
 */
package app.groupchat;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

import app.callbacks.SimpleCallback;

public final class ClearSelectionCallback extends SimpleCallback {
  @Override
  public final void einfachesCallback() {
    ActivityGroupInfo.selection = null;
  }
}
