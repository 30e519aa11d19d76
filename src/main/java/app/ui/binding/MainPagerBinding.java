/*
 * Binds an already-inflated view tree that holds an app bar, a ViewPager2 with a TabLayout, a
 * search field with a progress indicator, several buttons and texts, and two inner layouts. bind
 * looks up fourteen children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. When all are found, the root itself is cast
 * to RelativeLayout and every reference goes into the constructor, whose parameter order must
 * match the argument order in bind. The fields are final, so a new view tree needs a new bind
 * call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText searchInput;

    /**
     * Filled from the constructor parameter named progressBar, which bind finds under
     * R.id.searchingIndicator.
     */
    @NonNull
    public final ProgressBar searchingIndicator;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * Arguments are positional and several share a type: three ImageButtons, two TextViews and two
     * RelativeLayouts. Swapping two of the same type still compiles but wires the wrong view to a
     * field.
     */
    public MainPagerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout container,
            @NonNull ImageView logoImage, @NonNull TextView titleText,
            @NonNull ViewPager2 viewPager, @NonNull ImageButton backButton,
            @NonNull EditText searchInput, @NonNull ProgressBar progressBar,
            @NonNull ImageButton menuButton, @NonNull ImageButton closeButton,
            @NonNull TabLayout tabLayout, @NonNull TextView subtitleText,
            @NonNull RelativeLayout contentLayout, @NonNull LinearLayout bottomPanel) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.container = container;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.searchingIndicator = progressBar;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.bottomPanel = bottomPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be the top of the inflated layout, because its own type is cast rather than
     * looked up; findChildViewById searches beneath it. The method returns a binding with all
     * fields non-null, or throws.
     */
    @NonNull
    public static MainPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that is missing.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchingIndicator;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout. contentLayout is a separate
            // RelativeLayout, found by id beneath the root.
            return new MainPagerBinding((RelativeLayout) rootView, appBar, container, logoImage,
                    titleText, viewPager, backButton, searchInput, progressBar, menuButton,
                    closeButton, tabLayout, subtitleText, contentLayout, bottomPanel);
        }
        // id still holds the value set just before the failing lookup. For example, if tabLayout
        // is absent, the message names R.id.tabLayout's resource, and the lookups after it
        // (subtitleText, contentLayout, bottomPanel) are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
