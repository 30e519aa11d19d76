/*
 * Holds a RelativeLayout root, an ImageButton, four RadioButtons and a SwitchMaterial given by the
 * caller, and returns the root from getRoot with no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RadioOptionsBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The four RadioButtons are kept as separate fields with no group object here, so choosing one
   * and clearing the others is left to their parent view or the caller.
   */
  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  /**
   * Stored apart from the radio buttons; nothing in this class ties its checked state to theirs.
   */
  @NonNull
  public final SwitchMaterial enableSwitch;

  // layout and view are accepted but not kept.
  public RadioOptionsBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView view, @NonNull ImageButton backButton, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RadioButton optionFour, @NonNull SwitchMaterial enableSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
