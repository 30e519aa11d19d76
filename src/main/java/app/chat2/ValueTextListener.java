/*
 * Fills a message row's sender name from one database read and caches it. When the value exists,
 * the name view's background is cleared, its text is set to the value's string form, and the same
 * string is stored in the adapter's nameCache under the sender id. A missing value or a cancelled
 * read leaves the row unchanged.
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class ValueTextListener implements ValueEventListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // Resource id 0 removes the view's background.
            holder.senderNameText.setBackgroundResource(0);
            holder.senderNameText.setText(dataSnapshot.getValue().toString());

            // The cache is keyed by sender id, so one read can serve every row from the same
            // sender.
            owner.nameCache.put(owner.senderIdOf(message), dataSnapshot.getValue().toString());
        }
    }

    // Constructor-Parameterzufuhr
    public ValueTextListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
    }
}
