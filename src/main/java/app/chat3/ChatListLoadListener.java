/*
 * One-time Firebase read handler for the chat overview. It appends each child chat key and its
 * Long timestamp to the fragment's four parallel lists, sorts positions by timestamp, and applies
 * that order to every list. It then refreshes the adapter and toggles the global badge, or shows a
 * message when the read is cancelled.
 */
package app.chat3;

import android.view.View;

import androidx.annotation.NonNull;

import app.chat2.ChatOverviewAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Arrays;

public final class ChatListLoadListener implements ValueEventListener {

    public final ChatOverviewFragment fragment;

    public ChatListLoadListener(ChatOverviewFragment f) {
        fragment = f;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        // Each child adds exactly one entry to all four lists, so they keep equal lengths and stay
        // aligned by index.
        for (DataSnapshot chatSnapshot : dataSnapshot.getChildren()) {
            String chatKey = chatSnapshot.getKey();

            long timestamp = chatSnapshot
                    .getValue(Long.class);

            fragment.chatKeys.add(chatKey);
            fragment.chatTimestamps.add(timestamp);
            fragment.chatSelected.add(false);
            fragment.chatExtras.add(null);
        }

        // Create a list of indices initially in the normal order
        final ChatOverviewFragment f = fragment;
        // The index array covers every entry, including the global chat added earlier with
        // timestamp Long.MAX_VALUE, which therefore sorts to the end in ascending order.
        Integer[] sortedIndices = new Integer[f.chatKeys.size()];
        for (int i = 0; i < sortedIndices.length; i++) {
            sortedIndices[i] = i;
        }

        // Sort the indices based on the timestamps
        Arrays.sort(sortedIndices, new TimestampComparator(f));

        // Reorder all lists based on the sorted indices
        ChatOverviewFragment.reorderByIndex(sortedIndices, f.chatKeys);
        // The same index array is applied to every list, so a key keeps its timestamp, selection
        // flag and extra after sorting.
        ChatOverviewFragment.reorderByIndex(sortedIndices, f.chatTimestamps);
        ChatOverviewFragment.reorderByIndex(sortedIndices, f.chatSelected);
        ChatOverviewFragment.reorderByIndex(sortedIndices, f.chatExtras);

        try {
            fragment.adapter.notifyDataSetChanged();
            final ChatOverviewAdapter a = fragment.adapter;
            // The badge view is shown only when the adapter's chatItems list is empty, and hidden
            // otherwise.
            if (a.chatItems.size() == 0) {
                a
                        .globalBadgeView
                        .setVisibility(View.VISIBLE);
            } else {
                a
                        .globalBadgeView
                        .setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error toast needs an attached activity, so it is skipped when the fragment has
            // been detached.
            if (fragment.getActivity() != null) {
                ToastUsus
                        .showError(fragment.getActivity());
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A cancelled read leaves the lists unchanged and shows the loading_failed string only
        // while an activity is attached.
        if (fragment.getActivity() != null) {
            ToastUsus
                    .showMessage(
                            fragment.getActivity(),
                            fragment.getString(R.string.loading_failed)
                    );
        }
    }
}
