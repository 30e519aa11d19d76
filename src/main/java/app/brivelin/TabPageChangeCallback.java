/*
 * Restyles the search screen whenever a page is selected. Position 0 enters immersive mode,
 * applies configureTabColors, hides the divider and tints the back button black. Any other
 * position leaves immersive mode, shows the divider and tints the button white_auch_nightmode.
 */
package app.brivelin;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.evrovan.nnkphbs.patriots.R;

import app.display.ImmersiveModeHelper;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SearchFragment fragment;

    public TabPageChangeCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        if (position == 0) {
            ImmersiveModeHelper.enable(this.fragment.getActivity());
            this.fragment.configureTabColors();
            this.fragment.binding.divider.setVisibility(View.INVISIBLE);
            SearchFragment searchFragment = this.fragment;
            searchFragment.binding.menuButton.setColorFilter(ContextCompat.getColor(searchFragment.getContext(), R.color.black));
            return;
        }
        ImmersiveModeHelper.disable(this.fragment.getActivity());
        SearchFragment target = this.fragment;
        // When screenType is 1, the tab colors are left as they were, so after page 0 they keep
        // the configureTabColors values.
        if (target.screenType != 1) {
            target.binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(target.getContext(), R.color.white2_auch_night));
            target.binding.tabLayout.setTabTextColors(ContextCompat.getColor(target.getContext(), R.color.white5_auch_night), ContextCompat.getColor(target.getContext(), R.color.white2));
        }
        this.fragment.binding.divider.setVisibility(View.VISIBLE);
        SearchFragment host = this.fragment;
        host.binding.menuButton.setColorFilter(ContextCompat.getColor(host.getContext(), R.color.white_auch_nightmode));
    }
}
