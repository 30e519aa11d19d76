/*
 * View binding for a story screen layout, holding a root RelativeLayout, two ImageViews, two
 * Buttons, a TabLayout, a ViewPager2 and an inner RelativeLayout. getRoot returns the root for the
 * caller to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class StoryLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The constructor only assigns fields and looks nothing up, so the caller must pass non-null
   * views already found in the inflated layout.
   */
  public StoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull Button firstButton, @NonNull ImageView secondImageView, @NonNull Button secondButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondImageView = secondImageView;
    this.secondButton = secondButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
