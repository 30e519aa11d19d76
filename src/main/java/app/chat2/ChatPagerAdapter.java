/*
 * Supplies the pages of a ViewPager2 hosted by ChatsFragment2. Position 0 is a ChatsFragment
 * linked both ways with the host, and any other position is a GroupChatsFragment. getItemCount
 * fixes the page count at two, and item ids are left to FragmentStateAdapter's default.
 */
package app.chat2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Objects;

import app.chat3.ChatsFragment;
import app.chat3.ChatsFragment2;
import app.chat3.GroupChatsFragment;

public final class ChatPagerAdapter extends FragmentStateAdapter {
    public ChatsFragment2 chatFragment;

    public ChatPagerAdapter(@NonNull FragmentActivity fragmentActivity, ChatsFragment2 fragment) {
        super(fragmentActivity);
        chatFragment = fragment;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Since getItemCount returns 2, only positions 0 and 1 occur, and position 1 lands in the
        // else branch.
        if (position == 0) {
            ChatsFragment fragment = new ChatsFragment();
            // link the fragment and its host in both directions
            (fragment.chatState = chatFragment).controller = fragment;

            return fragment;
        } else {
            GroupChatsFragment groupChatsFragment = new GroupChatsFragment();
            // Fails fast with a NullPointerException when the adapter was built without a host
            // fragment.
            Objects.requireNonNull(chatFragment);
            return groupChatsFragment;
        }
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final long getItemId(int position) {
        // FragmentStateAdapter's default uses the position itself as the id, which suits a fixed
        // set of pages that never move.
        return super.getItemId(position);
    }
}
