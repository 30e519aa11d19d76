/*
 * Callback that receives sorted positions from SimpleCallback2 and rebuilds ChatsFragment's
 * displayed lists in that order. It copies five source lists by index, swaps the copies into the
 * displayed lists, diffs old and new unread flags to update the adapter, refreshes it and scrolls
 * to the top. The searching indicator is hidden at the end whether or not the update succeeded.
 */
package app.chat3;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import app.callbacks.PagedListLoader;
import app.callbacks.SimpleCallback2;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.List;

public final class ReorderCallback extends SimpleCallback2 {

    public final ChatsFragment fragment;

    public ReorderCallback(ChatsFragment f) {
        fragment = f;
    }

    @Override
    public void einfachesCallback(Object object) {
        // The object must be a List<Integer> of source positions valid for all five source lists;
        // each result list has as many entries as the index list, e.g. [2, 0] on ids [a, b, c]
        // gives [c, a].
        final List<Integer> sortedIndices = (List<Integer>) object;

        //create copies of all the lists
        final ArrayList<String> chatImages = fragment.chatImages;
        final ArrayList<String> tempOtherUsersIds = new ArrayList<>();
        for (int o : sortedIndices) {
            tempOtherUsersIds.add(chatImages.get(o));
        }

        final ArrayList<String> chatIds = fragment.chatIds;
        final ArrayList<String> tempMyChatIds = new ArrayList<>();
        for (int o : sortedIndices) {
            tempMyChatIds.add(chatIds.get(o));
        }

        final ArrayList<Long> chatTimestamps = fragment.chatTimestamps;
        final ArrayList<Long> tempTimestamps = new ArrayList<>();
        for (int o : sortedIndices) {
            tempTimestamps.add(chatTimestamps.get(o));
        }

        final ArrayList<Boolean> unreadFlags = fragment.unreadFlags;
        final ArrayList<Boolean> tempNewMessagesIndicators = new ArrayList<>();
        for (int o : sortedIndices) {
            tempNewMessagesIndicators.add(unreadFlags.get(o));
        }

        final ArrayList<String> lastMessages = fragment.lastMessages;
        final ArrayList<String> tempLatestMessages = new ArrayList<>();
        for (int o : sortedIndices) {
            tempLatestMessages.add(lastMessages.get(o));
        }

        //swap with this sorted ones
        fragment.displayedLastMessages.clear();
        fragment.displayedLastMessages.addAll(tempOtherUsersIds);

        fragment.displayedChatIds.clear();
        fragment.displayedChatIds.addAll(tempMyChatIds);

        fragment.displayedTimestamps.clear();
        fragment.displayedTimestamps.addAll(tempTimestamps);

        fragment.displayedPreviews.clear();
        fragment.displayedPreviews.addAll(tempLatestMessages);

        // The old unread flags are copied before being replaced, because the diff needs the
        // previous contents; without the copy both sides of the diff would be the same list.
        final ArrayList<Boolean> tempNewNewMessagesIndicators = new ArrayList<>();
        tempNewNewMessagesIndicators.addAll(fragment.displayedUnreadFlags);

        fragment.displayedUnreadFlags.clear();
        fragment.displayedUnreadFlags.addAll(tempNewMessagesIndicators);

        try {
            // Dispatch only the changed items to the adapter
            DiffUtil.DiffResult diffResult = DiffUtil
                    .calculateDiff(new PagedListLoader.PageDiffCallback(
                            fragment.displayedUnreadFlags,
                            tempNewNewMessagesIndicators));
            // Only changes found in the unread flags are dispatched; the other displayed lists
            // reach the screen through refresh().
            diffResult.dispatchUpdatesTo(fragment.adapter);

            fragment.adapter.refresh();
            // Jump back to the top of the list
            fragment.binding.recyclerView.scrollToPosition(0);

        } catch (Exception e) {
            // On failure the displayed lists are already replaced; the error is printed and a
            // toast appears only while an activity is attached.
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                ToastUsus
                        .showError(fragment.getActivity());
            }
        }

        // Reached after both success and failure, so the indicator never stays visible.
        fragment.chatState.binding.searchingIndicator.setVisibility(View.GONE);
    }
}
