/*
 * Bundles a close button and three radio buttons under one RelativeLayout root, all supplied
 * through the constructor and kept in final fields. getRoot returns that root so the tree can be
 * attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioButton thirdOption;

  /**
   * Assigns each argument to its like-named field without checks. The three RadioButton parameters
   * share a type, so swapping them compiles but misplaces the options.
   */
  public RadioOptionsBinding3(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioButton thirdOption) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
