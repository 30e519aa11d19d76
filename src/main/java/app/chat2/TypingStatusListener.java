/*
 * Realtime Database listener that mirrors one chat's typing status into the adapter's typingTexts
 * list and redraws that row. The row is looked up by chatId in adapter.chatIds at every event, so
 * a moved row is still found and a removed chat is ignored. firstLoad starts true and lets the
 * first event that shows no typing pass without a redraw.
 */
package app.chat2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

/** Watches the typing status of one chat and updates its row. */
public final class TypingStatusListener implements ValueEventListener {

    public final ChatListAdapter adapter;
    public final String chatId;
    public boolean firstLoad;

    public TypingStatusListener(ChatListAdapter adapter, String chatId) {
        this.adapter = adapter;
        this.chatId = chatId;
        this.firstLoad = true;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Looked up at every event rather than cached, because the chat's index in the list can
        // change.
        int otherUserIndex = adapter.chatIds.indexOf(chatId);
        if (otherUserIndex == -1) {
            return;
        }
        boolean isTyping = false;
        String typingText = "";
        if (dataSnapshot.exists()) {
            String username = Home.getUsername();
            Object value = dataSnapshot.getValue();
            typingText = value.toString();
            // A value counts as typing only if it is non-empty, differs from the own username and
            // is not the string "false". For example, "false" or the own name both leave isTyping
            // false.
            if (!TextUtils.isEmpty(typingText) && !typingText.equals(username) && !typingText.equals("false")) {
                isTyping = true;
            }
        }
        if (isTyping) {
            adapter.typingTexts.set(otherUserIndex, typingText);
            adapter.notifyItemChanged(otherUserIndex);
            firstLoad = false;
        } else if (firstLoad) {
            firstLoad = false;
        } else {
            // Later events that show no typing blank the entry and redraw the row.
            adapter.typingTexts.set(otherUserIndex, "");
            adapter.notifyItemChanged(otherUserIndex);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // no-op
    }
}
