/*
 * Fills the global-chat row of a ChatOverviewAdapter from a database read of the room's last
 * message. The snapshot is parsed into a RoomLastMessage. Its text, timestamp and sender id are
 * copied into a new RoomLastMessage that always carries the GLOBAL chat target, and that copy is
 * stored in chatItems before bindGlobalChat draws the row. As in ChatLoadListener, both success
 * and cancellation set the position's isGlobalFlags entry and hide globalChatView.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import chat.model.RoomLastMessage;

public final class ChatRoomLoadListener implements ValueEventListener {
    public final ChatOverviewAdapter owner;
    public final int position;
    public final ChatOverviewAdapter.ChatViewHolder holder;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        owner.isGlobalFlags.set(position, true);
        owner.globalChatView.setVisibility(View.GONE);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }

        // The default text is a string resource and needs the context, so without one the row is
        // left as it is.
        if (owner.context == null) return;

        // The default is the first-ever-global-chat text with timestamp -1 and an empty sender id,
        // and it is replaced whenever the snapshot is parsed.
        RoomLastMessage chatRoomOverview = new RoomLastMessage(owner.context.getString(R.string.the_first_ever_global_chat), -1L, "", MessageActivity.ChatTarget.GLOBAL);
        if (dataSnapshot.exists()) {
            chatRoomOverview = dataSnapshot.getValue(RoomLastMessage.class);

            // A stored record may have no chat room, so GLOBAL is filled in before the values are
            // copied.
            if (chatRoomOverview.getChatRoom() == null) {
                chatRoomOverview.setChatRoom(MessageActivity.ChatTarget.GLOBAL);
            }
        }

        // Rebuilding the object forces the GLOBAL target, whatever room value was read.
        RoomLastMessage globalChatOverview = new RoomLastMessage(chatRoomOverview.getLastMessage(), chatRoomOverview.getLastMessageTimestamp(), chatRoomOverview.getLastMessageUID(), MessageActivity.ChatTarget.GLOBAL);

        owner.chatItems.set(position, globalChatOverview);
        owner.isGlobalFlags.set(position, true);
        owner.globalChatView.setVisibility(View.GONE);

        owner.bindGlobalChat(holder, position);
    }

    // Constructor-Parameterzufuhr
    public ChatRoomLoadListener(ChatOverviewAdapter owner, int position, ChatOverviewAdapter.ChatViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}
