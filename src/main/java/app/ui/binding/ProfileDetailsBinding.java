/*
 * Binds an already inflated profile details layout by finding fifteen child views in a fixed order
 * beneath the given root. The views are stored in final fields, with the root cast to
 * RelativeLayout. bind is the entry point: the first ID not found ends the search and becomes a
 * NullPointerException naming that resource, so bind never returns a partly filled object. Every
 * lookup result is kept, and constructor parameters follow the same order as the lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrovan.nnkphbs.patriots.R;

public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * Typed only as View, so any widget carrying R.id.dividerTop satisfies the check; dividerBottom
   * works the same way.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionSix;

  /**
   * Reached even when it wraps or sits inside the section layouts, since findChildViewById
   * searches each child's whole subtree.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionSeven;

  @NonNull
  public final LinearLayout sectionEight;

  @NonNull
  public final LinearLayout sectionNine;

  /**
   * Stores its arguments unchecked, so a direct call can supply any views; only bind verifies that
   * each one exists in a layout.
   */
  public ProfileDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout sectionOne, @NonNull ImageView iconImage,
      @NonNull LinearLayout sectionTwo, @NonNull View dividerTop,
      @NonNull LinearLayout sectionThree, @NonNull View dividerBottom,
      @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
      @NonNull LinearLayout sectionSix, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sectionSeven, @NonNull LinearLayout sectionEight,
      @NonNull LinearLayout sectionNine) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.sectionOne = sectionOne;
    this.iconImage = iconImage;
    this.sectionTwo = sectionTwo;
    this.dividerTop = dividerTop;
    this.sectionThree = sectionThree;
    this.dividerBottom = dividerBottom;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.scrollView = scrollView;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.sectionNine = sectionNine;
  }

  /**
   * Returns the view bind cast to RelativeLayout, or whatever a direct constructor call supplied.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup whose children contain every ID below. For a plain View,
   * findChildViewById returns null, so the first check fails with R.id.headerLayout's name.
   */
  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        // Breaking out skips the remaining lookups and construction, landing on the exception
        // after the block.
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.sectionFour;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.sectionFive;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.sectionSix;
      LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionSeven;
      LinearLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.sectionEight;
      LinearLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
      if (sectionEight == null) {
        break missingId;
      }

      id = R.id.sectionNine;
      LinearLayout sectionNine = ViewBindings.findChildViewById(rootView, id);
      if (sectionNine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other ViewGroup that passes all
      // fifteen lookups fails here with ClassCastException instead.
      return new ProfileDetailsBinding((RelativeLayout) rootView, headerLayout, contentLayout,
          sectionOne, iconImage, sectionTwo, dividerTop, sectionThree, dividerBottom, sectionFour,
          sectionFive, sectionSix, scrollView, sectionSeven, sectionEight, sectionNine);
    }
    // Example: if headerLayout through dividerTop are found but sectionThree is not, id was set to
    // R.id.sectionThree just before the failed check. The message names sectionThree, and none of
    // the later IDs are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
