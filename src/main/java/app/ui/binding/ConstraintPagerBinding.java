/*
 * Groups the views of a pager screen: a ConstraintLayout root, an overlay view, a frame container,
 * a ViewPager2 and a nested PagerToolbarBinding for the toolbar's own views. The constructor sets
 * each one once, and callers read them through public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ConstraintPagerBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final View overlay;
    @NonNull public final FrameLayout pagerContainer;
    /**
     * This is a binding object rather than a View, so the toolbar's widgets are reached through
     * its own fields.
     */
    @NonNull public final PagerToolbarBinding pagerToolbar;
    @NonNull public final ViewPager2 viewPager;

    public ConstraintPagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull View overlay,
            @NonNull FrameLayout pagerContainer,
            @NonNull PagerToolbarBinding pagerToolbar,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.overlay = overlay;
        this.pagerContainer = pagerContainer;
        this.pagerToolbar = pagerToolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
