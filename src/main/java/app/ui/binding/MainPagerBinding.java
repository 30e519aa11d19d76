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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the main pager layout; all fields are final and fixed at construction.
 */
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

    /**
     * The only editable field in this binding; every other view here is display or navigation.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ProgressBar progressBar;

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
     * Fifteen arguments, with three ImageButtons, two TextViews and two RelativeLayouts, so a
     * swapped pair of the same type compiles silently and wires the wrong view.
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
        this.progressBar = progressBar;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        // Kept separate from rootLayout even though both are RelativeLayouts; getRoot returns only
        // rootLayout.
        this.contentLayout = contentLayout;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Returns rootLayout, the outermost view, never contentLayout or container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
