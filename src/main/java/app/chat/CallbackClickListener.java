/*
 * Forwards a view click to the callback given at construction.
 */
package app.chat;

import android.view.View;

import app.callbacks.SimpleCallback;

public final class CallbackClickListener implements View.OnClickListener {
  public final SimpleCallback callback;

  public CallbackClickListener(SimpleCallback simpleCallback) {
    this.callback = simpleCallback;
  }

  @Override
  public final void onClick(View view) {
    SimpleCallback simpleCallback = this.callback;
    // With a null callback the click does nothing instead of throwing.
    if (simpleCallback != null) {
      simpleCallback.einfachesCallback();
    }
  }
}
