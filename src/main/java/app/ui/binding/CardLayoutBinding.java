/*
 * Holds a LinearLayout root plus seven child views (four LinearLayouts and two TextViews among
 * them) that the caller has already found, and returns that root from getRoot. Nothing is looked
 * up or checked here, so whoever builds it must supply every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  /**
   * Parameter order differs from field order: titleText comes before headerLayout here. A caller
   * passing arguments by position must follow this list, and since both LinearLayout and TextView
   * repeat, a swap still compiles.
   */
  public CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull TextView descriptionText, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.descriptionText = descriptionText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
