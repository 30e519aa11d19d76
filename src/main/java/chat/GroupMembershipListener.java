package chat;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads my entry under the group's members: rank 1 makes me an admin (slow mode and unpinning
 * follow it); without an entry I am no member and the chat closes.
 */
public final class GroupMembershipListener implements ValueEventListener {
    public final MessageActivity activity;

    public GroupMembershipListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // No snapshot means no member entry, so the chat screen closes instead of staying open.
        if (!snapshot.exists()) {
            activity.finish();
            return;
        }
        Object rank = snapshot.getValue();
        // Firebase returns whole numbers as Long, so a rank stored as text or as any other number
        // leaves isGroupAdmin false. Each change recomputes the flag.
        activity.isGroupAdmin = rank instanceof Number && ((Number) rank).longValue() == 1L;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
