/*
 * Bundles a close button, two text labels and an action button under one RelativeLayout root, all
 * supplied through the constructor and returned as a group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Button actionButton;

  /**
   * Parameter order is root, firstLabel, secondLabel, closeButton, actionButton, which differs
   * from the field order. Callers must follow the parameters, not the field layout.
   */
  public TextPairBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull ImageButton closeButton,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
