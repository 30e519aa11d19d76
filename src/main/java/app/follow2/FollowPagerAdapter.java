/*
 * Supplies the two pages of the followers/following pager, both for the same user id. Position 0
 * is a FollowFragment listing followers and position 1 one listing following. Fields are set on
 * the new instances instead of through arguments, and FollowFragment saves them in its own state.
 */
package app.follow2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FollowPagerAdapter extends FragmentStateAdapter {

    public String userId;

    public FollowPagerAdapter(@NonNull FragmentActivity fragmentActivity, String userId) {
        super(fragmentActivity);
        this.userId = userId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        Fragment fragment = null;
        // getItemCount is 2, so only positions 0 and 1 are requested. This order matches the tab
        // labels in FollowersTabConfigurator.
        if(position == 0){
            FollowFragment followFragment = new FollowFragment();
            followFragment.isFollowers = true;
            followFragment.userId = userId;
            fragment = followFragment;
        }else if(position == 1){
            FollowFragment followFragment = new FollowFragment();
            followFragment.isFollowers = false;
            followFragment.userId = userId;
            fragment = followFragment;

        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
