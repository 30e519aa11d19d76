/*
 * Sets tab titles from string resources for the TabLayout that TabLayoutMediator links to the feed
 * pager: the following title at 0, for-you at 1 and NSFW at 2.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.nnkphbs.patriots.R;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment host;
    public final boolean showFollowingTab;

    public TabConfigurator(HomeFragment host, boolean showFollowingTab) {
        this.host = host;
        this.showFollowingTab = showFollowingTab;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Skips labelling when host has no context, leaving the tab text unset.
        if (host.getContext() == null)
            return;
        // Positions above 2 match no case and keep whatever text the tab already had.
        switch (position) {
            case 0:
                if (showFollowingTab)
                    tab.setText(host.getContext().getString(R.string.Following_Short_tab_title));
                else
                    tab.setText(host.getContext().getString(R.string.Following_Short_tab_title));
                break;
            case 1:
                tab.setText(host.getContext().getString(R.string.ForYou_tab_title));
                break;
            case 2:
                tab.setText(host.getContext().getString(R.string.NSFW_tab_title));
                break;
        }
    }
}
