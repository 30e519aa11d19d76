/*
 * Fills one row of the chat list with the global chat's latest message from a Realtime Database
 * value event. The adapter, the row position and the row's view holder are captured at
 * construction. On each change the listener writes a fresh RoomLastMessage into adapter.chatItems
 * at that position and flags it in loadedFlags. It then rebinds the row through bindGlobalChat and
 * asks chatsFragment to show its content.
 */
package app.chat2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import chat.model.RoomLastMessage;

/** Per-row last-message listener: updates the chat preview when a message arrives. */
public final class ChatSnapshotListener implements ValueEventListener {

    public final ChatListAdapter adapter;
    public final int position;
    public final ChatListAdapter.ChatViewHolder callback;

    public ChatSnapshotListener(ChatListAdapter adapter, int position, ChatListAdapter.ChatViewHolder callback) {
        this.adapter = adapter;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The position was fixed when the listener was made, so chatItems may have shrunk since
        // then; set() on a missing index would throw, so the update is dropped instead.
        if (position >= adapter.chatItems.size()) {
            return;
        }
        Context context = adapter.context;
        if (context == null) {
            return;
        }
        RoomLastMessage lastMessage;
        // Used only when the node does not exist: localized placeholder text, timestamp -1 and an
        // empty sender UID.
        RoomLastMessage defaultMessage = new RoomLastMessage(context.getString(R.string.the_first_ever_global_chat), -1L, "", MessageActivity.ChatTarget.GLOBAL);
        if (dataSnapshot.exists()) {
            lastMessage = dataSnapshot.getValue(RoomLastMessage.class);
            if (lastMessage.getChatRoom() == null) {
                lastMessage.setChatRoom(MessageActivity.ChatTarget.GLOBAL);
            }
        } else {
            lastMessage = defaultMessage;
        }
        // Copies the text, timestamp and UID but always forces the chat target to GLOBAL, so the
        // chat room set on the snapshot above never reaches the list.
        RoomLastMessage item = new RoomLastMessage(lastMessage.getLastMessage(), lastMessage.getLastMessageTimestamp(), lastMessage.getLastMessageUID(), MessageActivity.ChatTarget.GLOBAL);
        adapter.chatItems.set(position, item);
        adapter.loadedFlags.set(position, true);
        adapter.bindGlobalChat(callback, position, item);
        adapter.chatsFragment.showContent();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A cancelled read still marks the position as loaded, and its chatItems entry stays as it
        // was.
        adapter.loadedFlags.set(position, true);
    }
}
