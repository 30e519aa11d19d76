/*
 * Reacts to the result of a lookup of the current user's dislike on one comment, and toggles that
 * dislike. If a dislike exists, the adapter undoes it. If not, the count is raised locally first,
 * then the server count is incremented, the user's flag is written, and any like is taken off.
 * Both outcomes, and a cancelled read, clear the adapter's likeInProgress flag.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class CommentDislikeListener implements ValueEventListener {

    public final CommentAdapter controller;
    public final CommentAdapter.CommentViewHolder holder;

    public CommentDislikeListener(CommentAdapter adapter,
                                  CommentAdapter.CommentViewHolder holder) {
        this.controller = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Replies sit under CommentReplies, keyed by the parent comment's id; top-level comments
        // sit under Comments. The count write and the removal calls both target this node.
        DatabaseReference baseRef = controller.isReplyMode
                ? Home.getRootReference()
                        .child("PhotoInteraction")
                        .child(controller.photoId)
                        .child("CommentReplies")
                        .child(controller.parentComment.getCommentID())
                        .child(holder.comment.getCommentID())
                : Home.getRootReference()
                        .child("PhotoInteraction")
                        .child(controller.photoId)
                        .child("Comments")
                        .child(holder.comment.getCommentID());

        if (snapshot.exists()) {
            // remove current dislike
            controller.decrementDislikeCount(holder);
            controller.setNeutralState(holder);
            controller.removeDislike(holder, baseRef);
            controller.likeInProgress = false;
        } else {
            // toggle dislike and optimistically update UI
            boolean wasLiked = holder.isLiked;
            // The shown count changes before the server write lands. For example, 4 dislikes
            // displays 5 at once.
            long dislikeCount = holder.comment.getDislikeCount() + 1L;
            holder.comment.setDislikeCount(dislikeCount);
            holder.dislikeCountView.setText("" + dislikeCount);
            controller.setDislikeSelected(holder);

            // increment dislike count and set user's dislike flag
            baseRef.child("dislikeCount").setValue(ServerValue.increment(1L));

            Home.getRootReference()
                    .child("PhotoInteraction")
                    .child(controller.photoId)
                    .child("CommentDislikes")
                    .child(holder.comment.getCommentID())
                    .child(Home.getCurrentUserId())
                    .setValue(Boolean.TRUE);

            controller.likeInProgress = false;
            // Uses the like state captured before setDislikeSelected ran. A prior like is then
            // subtracted from the count and removed under the same base node.
            if (wasLiked) {
                controller.decrementLikeCount(holder);
                controller.removeLike(holder, baseRef);
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        controller.likeInProgress = false;
    }
}
