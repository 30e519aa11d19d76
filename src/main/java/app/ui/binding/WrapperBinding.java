/*
 * Wraps a single LinearLayout root for callers that need a binding object; getRoot returns the
 * layout given as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WrapperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
