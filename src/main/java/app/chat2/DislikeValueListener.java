/*
 * Toggles the current user's dislike on a chat message when a value event arrives. If the snapshot
 * exists the dislike is withdrawn, otherwise it is added. Both paths set the local count on the
 * message and change the server counter with an atomic ServerValue.increment. They also write or
 * remove the user's entry under ChatInteraction/MessageDislikes and update the count label. For
 * moderators a per-sender counter in the default SharedPreferences is advanced as well, and it may
 * schedule MuteUserDialogRunnable.
 */
package app.chat2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Toggles the current user's dislike on a message; when isModerator is set it counts the dislikes
 * given to the sender and, every few dislikes, offers to mute them.
 */
public final class DislikeValueListener implements ValueEventListener {

    public final ChatMessageAdapter holder;
    public final ChatMessageAdapter.MessageViewHolder itemHolder;
    public final long likeCount;
    public final ChatNachrichtBasisklasse message;

    public DislikeValueListener(ChatMessageAdapter holder, ChatMessageAdapter.MessageViewHolder itemHolder, long messageTime, ChatNachrichtBasisklasse message) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        // likeCount is filled from the constructor's messageTime argument and serves as the
        // dislike count before the toggle.
        this.likeCount = messageTime;
        this.message = message;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // The pulse animation plays on every callback, whichever way the toggle goes.
        itemHolder.dislikeCountText.startAnimation(AnimationUtils.loadAnimation(holder.context, R.anim.pulse_like_message));
        if (snapshot.exists()) {
            // The local count is derived from the value captured at construction, not from the
            // server. The server counter is changed separately with increment(-1), so it is
            // adjusted relative to its current value instead of being overwritten.
            long count = likeCount - 1;
            message.setCountDislikes(count);
            Home.getRootReference().child("Chats").child(holder.chatRoomId).child(message.getMessageID())
                    .child("countDislikes").setValue(ServerValue.increment(-1L));
            Home.getRootReference().child("ChatInteraction").child("MessageDislikes")
                    .child(message.getMessageID()).child(holder.currentUserId).removeValue();
            // When the count drops to 0 the label text is left unchanged.
            if (count > 0) {
                androidx.appcompat.widget.a_2.i("", count, itemHolder.dislikeCountText);
            }
        } else {
            long count = likeCount + 1;
            message.setCountDislikes(count);
            Home.getRootReference().child("Chats").child(holder.chatRoomId).child(message.getMessageID())
                    .child("countDislikes").setValue(ServerValue.increment(1L));
            Home.getRootReference().child("ChatInteraction").child("MessageDislikes")
                    .child(message.getMessageID()).child(holder.currentUserId).setValue(true);
            androidx.appcompat.widget.a_2.i("", count, itemHolder.dislikeCountText);
        }

        // The counter below advances on both adding and removing a dislike, because it sits
        // outside the branches above.
        if (holder.isModerator) {
            String senderId = holder.senderIdOf(message);
            String key = "KEY___COUNT_DISLIKES_GIVEN_TO___" + senderId;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(holder.context.getApplicationContext());
            int currentCount = prefs.getInt(key, 0);
            int newCount = currentCount + 1;
            // The stored value cycles 0, 1, 2, 3, 0, because reaching 4 resets it to 0.
            if (newCount % 4 == 0) {
                newCount = 0;
            }
            SharedPreferences.Editor putInt = prefs.edit().putInt(key, newCount);
            putInt.apply();
            // This tests the value from before the increment, so the dialog follows the tap that
            // moves the counter from 1 to 2. For a new sender that is tap 2, then taps 6, 10 and
            // so on. The dialog is posted 1000 ms later.
            if (currentCount % 4 == 1) {
                new Handler().postDelayed(new MuteUserDialogRunnable(holder, senderId), 1000);
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // no-op
    }
}
