/*
 * Holds a FrameLayout root, three ImageViews, a ViewPager2 and a Material TabLayout, stored by the
 * constructor as public final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {

    @NonNull public final FrameLayout root;
    @NonNull public final ImageView startIcon;
    @NonNull public final ImageView endIcon;
    /**
     * The pager is not linked to tabLayout here. Keeping tabs in step with pages, for example with
     * TabLayoutMediator, is left to calling code.
     */
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ImageView badgeIcon;
    @NonNull public final TabLayout tabLayout;

    public TabPagerBinding2(
            @NonNull FrameLayout root,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull ViewPager2 viewPager,
            @NonNull ImageView badgeIcon,
            @NonNull TabLayout tabLayout) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.viewPager = viewPager;
        this.badgeIcon = badgeIcon;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
