/*
 * Fills one row of the ChatOverviewAdapter from a single database read. The snapshot is parsed
 * both as a private-chat overview and as a group last message, and a non-empty userID1 decides
 * which of the two is stored in chatItems and bound. Either way, and also when the read is
 * cancelled, the row's isGlobalFlags entry is set to true and the adapter's globalChatView is
 * hidden. A missing snapshot changes nothing.
 */
package app.chat2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import chat.model.ChatOverview;
import chat.model.GroupLastMessage;

public final class ChatLoadListener implements ValueEventListener {
    public final ChatOverviewAdapter owner;
    public final int position;
    public final ChatOverviewAdapter.ChatViewHolder holder;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        // A failed read still marks the position as handled and hides the global view, the same as
        // a successful one.
        owner.isGlobalFlags.set(position, true);
        owner.globalChatView.setVisibility(View.GONE);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }

        // Both parses run on the same snapshot, and only the one chosen by the check below is
        // kept.
        GroupLastMessage groupMessage = dataSnapshot.getValue(GroupLastMessage.class);
        ChatOverview chatOverview = dataSnapshot.getValue(ChatOverview.class);

        // Example: a snapshot with userID1 set to a user id takes the private-chat branch, while
        // one with no userID1 or an empty one falls through to the group branch.
        if (chatOverview != null && chatOverview.getUserID1() != null && !TextUtils.isEmpty(chatOverview.getUserID1())) {
            owner.chatItems.set(position, chatOverview);
            owner.isGlobalFlags.set(position, true);
            owner.globalChatView.setVisibility(View.GONE);

            owner.bindPrivateChat(holder, position, chatOverview);
        } else {
            owner.chatItems.set(position, groupMessage);
            owner.isGlobalFlags.set(position, true);
            owner.globalChatView.setVisibility(View.GONE);

            owner.bindGroupChat(holder, position, groupMessage);
        }

    }

    // Constructor-Parameterzufuhr
    public ChatLoadListener(ChatOverviewAdapter owner, int position, ChatOverviewAdapter.ChatViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}
