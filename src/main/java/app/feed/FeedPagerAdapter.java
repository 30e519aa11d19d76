/*
 * Supplies ViewPager2 fragments for the feed tabs: FollowingFragment at 0, HiddenStoryItem at 1
 * and VisibleStoryItem at 2. The third page exists only when showHiddenFeed was true. Each
 * fragment the pager creates is also kept in a public field, so callers can reach the latest
 * instance of each page.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FeedPagerAdapter extends FragmentStateAdapter {
    public FollowingFragment firstFragment;
    public HiddenStoryItem secondFragment;
    public VisibleStoryItem thirdFragment;
    public boolean threeTabs;

    public FeedPagerAdapter(FragmentActivity fragmentActivity, boolean showHiddenFeed) {
        super(fragmentActivity);
        threeTabs = showHiddenFeed;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                FollowingFragment tab1Fragment = new FollowingFragment();
                firstFragment = tab1Fragment;
                return tab1Fragment;
            case 1:
                HiddenStoryItem tab2Fragment = new HiddenStoryItem();
                secondFragment = tab2Fragment;
                return tab2Fragment;
            case 2:
                VisibleStoryItem tab3Fragment = new VisibleStoryItem();
                thirdFragment = tab3Fragment;
                return tab3Fragment;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }

    @Override
    public int getItemCount() {
        return threeTabs ? 3 : 2;
    }
}
