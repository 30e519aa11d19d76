package com.evrovan.media.odomamedia.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evrovan.media.odomamedia.profile.ProfileFragment;

import app.activity.NotificationsFragment;
import app.chat3.ChatsFragment2;
import app.feed.HomeFragment;
import app.feed.HomeFragment2;

/** Home's four pages: feed, chats, notifications and profile. */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(@NonNull Home home) {
        super(home);
    }

    /**
     * A new fragment is built for every call, and the position decides which page it is.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // The old home is the single following feed; the new one its tabbed pager.
                return Home.useOldHomeFrag ? new HomeFragment2() : new HomeFragment();
            case 1:
                return new ChatsFragment2();
            case 2:
                return new NotificationsFragment();
            // Position 3 and any other position fall through to the profile.
            default:
                return new ProfileFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This must stay one more than the highest case above (0 to 3).
        return 4;
    }
}
