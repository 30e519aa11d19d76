/*
 * Holds a RelativeLayout root with a SwipeRefreshLayout, a RecyclerView, a ProgressBar, a title
 * TextView, an ImageView and three ImageButtons supplied by the caller. getRoot returns the root,
 * and nothing is looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held apart from recyclerView; this class does not connect the two, so refresh handling must be
   * wired by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView imageView;

  /**
   * The three ImageButton parameters come in a row and share a type, so only their order (close,
   * filter, menu) keeps them apart. titleText comes late, after swipeRefresh, unlike the field
   * order.
   */
  public RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageButton closeButton, @NonNull ImageButton filterButton,
      @NonNull ImageButton menuButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
