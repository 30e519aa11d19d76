/*
 * Holds a RelativeLayout root with a LinearLayout, a RecyclerView and a ProgressBar given by the
 * caller, and returns the root from getRoot without any lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar is taken second, before contentLayout and itemsRecycler, unlike the field order,
   * so positional callers must follow this list.
   */
  public ListPageBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView itemsRecycler) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
