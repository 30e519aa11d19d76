/*
 * Groups the views of an input dialog under a RelativeLayout root: a check box, positive and
 * negative buttons, a close button, two LinearLayout wrappers and a TextInputLayout. There is no
 * inflate or bind here, so the caller constructs it from views it has already found, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout optionsWrapper;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * positiveButton and negativeButton are both Buttons, and optionsWrapper and contentWrapper are
   * both LinearLayouts. Swapping either pair compiles silently and binds the wrong view. Nothing
   * is null-checked.
   */
  public InputDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Button positiveButton, @NonNull LinearLayout optionsWrapper,
      @NonNull Button negativeButton, @NonNull LinearLayout contentWrapper,
      @NonNull ImageButton closeButton, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.positiveButton = positiveButton;
    this.optionsWrapper = optionsWrapper;
    this.negativeButton = negativeButton;
    this.contentWrapper = contentWrapper;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
