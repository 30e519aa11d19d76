/*
 * Passes a pinned-message string from a database value event to the activity's showPinnedMessage.
 * If the node is absent, showPinnedMessage is not called. Read errors are ignored.
 */
package app.chat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class StringValueListener implements ValueEventListener {
    public final MessageActivity activity;

    public StringValueListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // The snapshot is read as a String and handed straight to the activity with no further
            // checks.
            String pinned = snapshot.getValue(String.class);

            activity.showPinnedMessage(pinned);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
