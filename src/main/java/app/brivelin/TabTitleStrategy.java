/*
 * Titles the search pager's tabs from string resources: Search, AllTimeTrending and
 * MostLiked_Title for positions 0, 1 and 2.
 */
package app.brivelin;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.nnkphbs.patriots.R;

public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final SearchFragment fragment;

    public TabTitleStrategy(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A detached fragment has no context, so its tab is left untitled; positions above 2 are
        // also left untitled.
        if (this.fragment.getContext() == null) {
            return;
        }
        if (position == 0) {
            tab.setText(this.fragment.getContext().getString(R.string.Search));
        } else if (position == 1) {
            tab.setText(this.fragment.getContext().getString(R.string.AllTimeTrending));
        } else if (position == 2) {
            tab.setText(this.fragment.getContext().getString(R.string.MostLiked_Title));
        }
    }
}
