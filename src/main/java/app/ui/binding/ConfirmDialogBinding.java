/*
 * Holds a RelativeLayout root with two Buttons and one ImageButton supplied by the caller, and
 * returns the root from getRoot without looking anything up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button cancelButton;

  /**
   * confirmButton and cancelButton share the Button type, so passing them in each other's place
   * compiles without warning.
   */
  public ConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageButton closeButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
