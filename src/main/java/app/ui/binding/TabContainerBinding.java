/*
 * Groups a FrameLayout root with a menu button, a ViewPager2, its TabLayout and a divider. Unlike
 * the sibling bindings, the root field is named root and the constructor parameter is named
 * container; getRoot returns that FrameLayout. All five references are final and fixed at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View divider;

    public TabContainerBinding(@NonNull FrameLayout container,
            @NonNull ImageButton menuButton, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout, @NonNull View divider) {
        // The parameter container becomes the root field; there is no separate container field.
        this.root = container;
        this.menuButton = menuButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
