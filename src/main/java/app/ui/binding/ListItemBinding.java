/*
 * Holds a LinearLayout root, four more LinearLayouts and an ImageView passed by the caller, and
 * returns the root from getRoot; nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout wrapAlles;

  @NonNull
  public final ImageView close;

  /**
   * Arguments do not all land in same-named fields: leftLayout goes to topLayout, topLayout goes
   * to wrapAlles, and iconImage goes to close.
   */
  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout middleLayout,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = leftLayout;
    this.wrapAlles = topLayout;
    this.close = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
