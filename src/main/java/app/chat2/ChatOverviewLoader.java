/*
 * Loads one entry of the ChatListAdapter from the database and binds it into its view holder. On
 * success the snapshot is parsed both as a private-chat overview and as a group last message. A
 * non-empty userID1 picks the private path and anything else picks the group path; either way the
 * item is stored, its loadedFlags slot is set, and the adapter's loadingTracker is told that one
 * more chat has loaded. A failed read binds nothing and instead gives the row a
 * ChatDeleteLongClickListener, so the user can remove the broken entry.
 */
package app.chat2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

import chat.model.ChatOverview;
import chat.model.GroupLastMessage;

public final class ChatOverviewLoader implements ValueEventListener {
    public final ChatListAdapter adapter;
    public final int position;
    public final ChatListAdapter.ChatViewHolder viewHolder;
    public final String chatKey;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        // loading failed: offer to delete the entry via long click
        Objects.requireNonNull(adapter);
        viewHolder.rootLayout.setOnLongClickListener(new ChatDeleteLongClickListener(adapter, chatKey));
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing snapshot is only logged, and onChatLoaded is not called for this row.
        if (!dataSnapshot.exists()) {
            Log.e("DraugasD", "chatuebersicht Snapshot doeesnt exist...");
            return;
        }

        // The list may have shrunk since the read started, and setting an index past its end would
        // throw, so the result is dropped.
        if (position >= adapter.items.size()) {
            return;
        }

        GroupLastMessage groupMessage = dataSnapshot.getValue(GroupLastMessage.class);
        ChatOverview chatOverview = dataSnapshot.getValue(ChatOverview.class);

        if (chatOverview != null && chatOverview.getUserID1() != null && !TextUtils.isEmpty(chatOverview.getUserID1())) {
            // From here on, reads of items at this position see the loaded object instead of
            // whatever was there before.
            adapter.items.set(position, chatOverview);
            adapter.loadedFlags.set(position, Boolean.TRUE);
            adapter.bindPrivateChat(viewHolder, position, chatOverview);
            adapter.loadingTracker.onChatLoaded();
        } else {
            adapter.items.set(position, groupMessage);
            adapter.loadedFlags.set(position, Boolean.TRUE);
            adapter.bindGroupChat(viewHolder, position, groupMessage);
            adapter.loadingTracker.onChatLoaded();
        }
    }

    // Constructor-Parameterzufuhr
    public ChatOverviewLoader(ChatListAdapter adapter, int position, ChatListAdapter.ChatViewHolder viewHolder, String chatKey) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
        this.chatKey = chatKey;
    }
}
