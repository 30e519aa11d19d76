/*
 * Holds a RelativeLayout root with a back button, two switches, a progress bar and two
 * LinearLayouts passed in by the caller, and returns the root from getRoot without any lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsSwitchesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * firstSwitch and secondSwitch carry no link to each other here; their states stay independent
   * unless the caller ties them together.
   */
  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * progressBar is taken second, before backButton, which differs from the field order.
   * firstSwitch and secondSwitch share a type, so swapping them still compiles.
   */
  public SettingsSwitchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageButton backButton,
      @NonNull LinearLayout optionsContainer, @NonNull SwitchMaterial firstSwitch,
      @NonNull SwitchMaterial secondSwitch, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionsContainer = optionsContainer;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
