/*
 * Restores a comment row's reaction highlight from the database, then wires the row's touch
 * handlers. It receives the result of a like lookup. When no like exists, it starts a second
 * single-value read of the user's entry under CommentDislikes. Both successful paths end in
 * setupTouchListeners with the four stored listeners, so the handlers are attached after the
 * stored state is shown.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class CommentLikeListener implements ValueEventListener {

    public final CommentAdapter controller;
    public final CommentAdapter.CommentViewHolder holder;
    /**
     * The four listeners are only stored and passed on to setupTouchListeners; this class never
     * calls them itself.
     */
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener tertiaryClickListener;

    public CommentLikeListener(CommentAdapter adapter,
                               CommentAdapter.CommentViewHolder holder,
                               View.OnClickListener click,
                               View.OnLongClickListener longClick,
                               View.OnClickListener secondary,
                               View.OnClickListener tertiary) {
        this.controller = adapter;
        this.holder = holder;
        this.clickListener = click;
        this.longClickListener = longClick;
        this.secondaryClickListener = secondary;
        this.tertiaryClickListener = tertiary;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot likeSnapshot) {
        // When a like is found, the dislike entry is never read, so only the like highlight is
        // set.
        if (likeSnapshot.exists()) {
            // Already liked
            controller.setLikeSelected(holder);
            controller.setupTouchListeners(holder,
                    clickListener, longClickListener, secondaryClickListener, tertiaryClickListener);
        } else {
            // Not liked, check if disliked
            com.google.firebase.database.DatabaseReference disliklookup = Home.getRootReference()
                    .child("PhotoInteraction")
                    .child(controller.photoId)
                    .child("CommentDislikes")
                    .child(holder.comment.getCommentID())
                    .child(Home.getCurrentUserId());

            // The entry is keyed by comment id, then by the current user's id. Its existence alone
            // marks a dislike, which matches the TRUE value that CommentDislikeListener writes.
            disliklookup.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dislikeSnapshot) {
                    if (dislikeSnapshot.exists()) {
                        // Currently disliked, show selected state for dislike
                        controller.setDislikeSelected(holder);
                    }
                    // Runs whether or not a dislike exists, so a row with neither reaction still
                    // gets its handlers, with no highlight.
                    controller.setupTouchListeners(holder,
                            clickListener, longClickListener, secondaryClickListener, tertiaryClickListener);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {}
            });
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {}
}
