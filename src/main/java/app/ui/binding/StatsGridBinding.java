/*
 * Holds references to a stack of labelled rows under one LinearLayout root, most rows being an
 * icon and a text inside a LinearLayout wrapper. All views are passed ready-made to the
 * constructor and kept in final fields, and getRoot returns the root. The rows are not uniform in
 * shape or in field order, which matters when adding rows or walking them in a loop.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatsGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout row1Wrapper;

  @NonNull
  public final ImageView row1Icon;

  @NonNull
  public final TextView row1Label;

  @NonNull
  public final LinearLayout row2Wrapper;

  @NonNull
  public final ImageView row2Icon;

  @NonNull
  public final TextView row2Label;

  @NonNull
  public final LinearLayout row3Wrapper;

  @NonNull
  public final ImageView row3Icon;

  @NonNull
  public final TextView row3Label;

  @NonNull
  public final LinearLayout row4Wrapper;

  @NonNull
  public final ImageView row4Icon;

  @NonNull
  public final TextView row4Label;

  /**
   * Row 5 has only a wrapper and no icon or label fields, so code walking rows 1 to 13 must skip
   * those two members for this row.
   */
  @NonNull
  public final LinearLayout row5Wrapper;

  @NonNull
  public final LinearLayout row6Wrapper;

  @NonNull
  public final ImageView row6Icon;

  @NonNull
  public final TextView row6Label;

  @NonNull
  public final LinearLayout row7Wrapper;

  @NonNull
  public final ImageView row7Icon;

  @NonNull
  public final TextView row7Label;

  @NonNull
  public final LinearLayout row8Wrapper;

  @NonNull
  public final ImageView row8Icon;

  @NonNull
  public final TextView row8Label;

  /**
   * From row 9 on, fields and constructor parameters list icon and label before the wrapper,
   * unlike rows 1 to 8, where the wrapper comes first.
   */
  @NonNull
  public final ImageView row9Icon;

  @NonNull
  public final TextView row9Label;

  @NonNull
  public final LinearLayout row9Wrapper;

  @NonNull
  public final ImageView row10Icon;

  @NonNull
  public final TextView row10Label;

  @NonNull
  public final LinearLayout row10Wrapper;

  @NonNull
  public final ImageView row11Icon;

  @NonNull
  public final TextView row11Label;

  @NonNull
  public final LinearLayout row11Wrapper;

  @NonNull
  public final ImageView row12Icon;

  @NonNull
  public final TextView row12Label;

  @NonNull
  public final LinearLayout row12Wrapper;

  /**
   * Row 13 has an icon and a label but no wrapper field.
   */
  @NonNull
  public final ImageView row13Icon;

  @NonNull
  public final TextView row13Label;

  /**
   * The parameters follow field order, including the switch to icon, label, wrapper at row 9.
   * There are 37 views: the root, 3 each for rows 1 to 4, 1 for row 5, 3 each for rows 6 to 8, 3
   * each for rows 9 to 12, and 2 for row 13. Only three types occur among them, so a misplaced
   * argument often still compiles; for example, swapping row9Icon and row10Icon type-checks
   * because both are ImageView.
   */
  public StatsGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row1Wrapper,
      @NonNull ImageView row1Icon, @NonNull TextView row1Label, @NonNull LinearLayout row2Wrapper,
      @NonNull ImageView row2Icon, @NonNull TextView row2Label, @NonNull LinearLayout row3Wrapper,
      @NonNull ImageView row3Icon, @NonNull TextView row3Label, @NonNull LinearLayout row4Wrapper,
      @NonNull ImageView row4Icon, @NonNull TextView row4Label, @NonNull LinearLayout row5Wrapper,
      @NonNull LinearLayout row6Wrapper, @NonNull ImageView row6Icon, @NonNull TextView row6Label,
      @NonNull LinearLayout row7Wrapper, @NonNull ImageView row7Icon, @NonNull TextView row7Label,
      @NonNull LinearLayout row8Wrapper, @NonNull ImageView row8Icon, @NonNull TextView row8Label,
      @NonNull ImageView row9Icon, @NonNull TextView row9Label, @NonNull LinearLayout row9Wrapper,
      @NonNull ImageView row10Icon, @NonNull TextView row10Label,
      @NonNull LinearLayout row10Wrapper, @NonNull ImageView row11Icon,
      @NonNull TextView row11Label, @NonNull LinearLayout row11Wrapper,
      @NonNull ImageView row12Icon, @NonNull TextView row12Label,
      @NonNull LinearLayout row12Wrapper, @NonNull ImageView row13Icon,
      @NonNull TextView row13Label) {
    this.rootView = rootView;
    this.row1Wrapper = row1Wrapper;
    this.row1Icon = row1Icon;
    this.row1Label = row1Label;
    this.row2Wrapper = row2Wrapper;
    this.row2Icon = row2Icon;
    this.row2Label = row2Label;
    this.row3Wrapper = row3Wrapper;
    this.row3Icon = row3Icon;
    this.row3Label = row3Label;
    this.row4Wrapper = row4Wrapper;
    this.row4Icon = row4Icon;
    this.row4Label = row4Label;
    this.row5Wrapper = row5Wrapper;
    this.row6Wrapper = row6Wrapper;
    this.row6Icon = row6Icon;
    this.row6Label = row6Label;
    this.row7Wrapper = row7Wrapper;
    this.row7Icon = row7Icon;
    this.row7Label = row7Label;
    this.row8Wrapper = row8Wrapper;
    this.row8Icon = row8Icon;
    this.row8Label = row8Label;
    this.row9Icon = row9Icon;
    this.row9Label = row9Label;
    this.row9Wrapper = row9Wrapper;
    this.row10Icon = row10Icon;
    this.row10Label = row10Label;
    this.row10Wrapper = row10Wrapper;
    this.row11Icon = row11Icon;
    this.row11Label = row11Label;
    this.row11Wrapper = row11Wrapper;
    this.row12Icon = row12Icon;
    this.row12Label = row12Label;
    this.row12Wrapper = row12Wrapper;
    this.row13Icon = row13Icon;
    this.row13Label = row13Label;
  }

  /**
   * Returns the LinearLayout passed first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
