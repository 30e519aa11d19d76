package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds R.layout.bottomsheet_viewcomments for ViewCommentsSheet, which reads only its root.
 */
public final class ViewCommentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root as it is; unlike bind, it does no null check.
   */
  public ViewCommentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsBinding bind(@NonNull View rootView) {
    // The sheet has no child views to look up, only the root to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless bottomsheet_viewcomments has a LinearLayout root.
    return new ViewCommentsBinding((LinearLayout) rootView);
  }
}
