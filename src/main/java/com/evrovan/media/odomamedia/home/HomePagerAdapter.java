package com.evrovan.media.odomamedia.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Home's four pages: feed, chats, notifications and profile. A page whose fragment is not in the
 * build yet stays an empty fragment.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(@NonNull Home home) {
        super(home);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Feed (HomeFragment2, or HomeFragment with Home.useOldHomeFrag), ChatsFragment2,
        // NotificationsFragment and ProfileFragment take these places once they are in the build.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
