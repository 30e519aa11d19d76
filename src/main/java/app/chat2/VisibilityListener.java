/*
 * Shows a message row's verified badge only when a database value exists and the sender name view
 * is visible at the moment the value arrives. In every other case, including a cancelled read, the
 * badge is hidden.
 */
package app.chat2;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VisibilityListener implements ValueEventListener {
    public final ChatMessageAdapter.MessageViewHolder holder;

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        holder.verifiedBadge.setVisibility(View.GONE);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // Only whether the value exists matters; the value itself is never read.
        if (dataSnapshot.exists()) {
            // check if senderNameText visible
            if (holder.senderNameText.getVisibility() == View.VISIBLE) {
                // Tying the badge to the name's visibility keeps it off rows where no name is
                // shown.
                holder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedBadge.setVisibility(View.GONE);
            }
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }
    }
    // Constructor-Parameterzufuhr
    public VisibilityListener(ChatMessageAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }
}
