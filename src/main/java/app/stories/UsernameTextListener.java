/*
 * Sets a story row's username from a one-shot read, into usernameUnseen when the flag is true and
 * into username otherwise. It changes neither the placeholder backgrounds nor the cache, and a
 * missing node leaves the text unchanged.
 */
package app.stories;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameTextListener implements ValueEventListener {

    public final boolean isUnseen;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // toString on the raw value means a non-string value is shown in its string form.
            String username = dataSnapshot.getValue().toString();
            if (isUnseen) {
                holder.usernameUnseen.setText(username);
            } else {
                holder.username.setText(username);
            }
        }
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public UsernameTextListener(boolean z, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.isUnseen = z;
        this.holder = storyViewHolder;
    }
}
