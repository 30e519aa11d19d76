/*
 * Inflates Home's layout and binds its pager, bottom navigation and the included activity popup.
 * inflate does every lookup on the new root and hands the popup's top view to
 * HomeActivityPopupBinding.bind. The popup's own views are therefore reached through the nested
 * activityPopup binding rather than through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of Home's layout (activity_home): the page pager, the activity popup and the
 * bottom navigation.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A nested binding rather than a view; its getRoot gives the popup container.
     */
    @NonNull
    public final HomeActivityPopupBinding activityPopup;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    public HomeBinding(@NonNull RelativeLayout rootLayout, @NonNull ViewPager2 viewPager,
            @NonNull HomeActivityPopupBinding activityPopup, @NonNull BottomNavigationView bottomNavigation) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.activityPopup = activityPopup;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_home, null, false);
        // Lookups are unchecked. A missing activityPopup view makes bind receive null and throw,
        // while a missing pager or navigation view is stored as null.
        return new HomeBinding((RelativeLayout) root, root.findViewById(R.id.homePager),
                HomeActivityPopupBinding.bind(root.findViewById(R.id.activityPopup)),
                root.findViewById(R.id.bottomNavigation));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
