/*
 * Holds a paged screen's views under a RelativeLayout root: a back button, a title, a ViewPager2
 * and a TabLayout. The binding stores the pager and the tab strip side by side but does not
 * connect them to each other. It only keeps the references given to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    public TabPagerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    /**
     * Returns rootLayout, which contains the pager, tabs, title and back button.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
