/*
 * One-shot username read for a story row. It clears the placeholder backgrounds on both name
 * views, caches the name by user id in PostBinder's shared cache and writes it into the view
 * chosen by the flag. A missing node shows "-" instead.
 */
package app.stories;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.comments.PostBinder;

public final class UsernameLoadListener implements ValueEventListener {
    public final StoryAdapter.StoryViewHolder holder;
    public final String userId;
    public final boolean isUnseen;

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Backgrounds are cleared whether or not the node exists.
        holder.usernameUnseen.setBackgroundResource(0);
        holder.username.setBackgroundResource(0);
        if (dataSnapshot.exists()) {
            String value = dataSnapshot.getValue().toString();
            // Relies on StoryAdapter having created usernameCache before starting this read.
            PostBinder.usernameCache.put(userId, dataSnapshot.getValue().toString());
            if (isUnseen) {
                holder.usernameUnseen.setText(value);
            } else {
                holder.username.setText(value);
            }
        } else {
            // "-" always goes to usernameUnseen, whatever the flag.
            holder.usernameUnseen.setText("-");
        }
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public UsernameLoadListener(StoryAdapter.StoryViewHolder storyViewHolder, String str, boolean z) {
        this.holder = storyViewHolder;
        this.userId = str;
        this.isUnseen = z;
    }
}
