/*
 * Handles a tap on a comment's dislike control by sending one database read for the current user's
 * dislike entry on that comment, and hands the result to CommentDislikeListener.
 */
package app.callbacks;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;

public final class CommentDislikeClickListener implements android.view.View.OnClickListener {

    public final CommentAdapter owner;
    public final CommentAdapter.CommentViewHolder commentItem;

    public CommentDislikeClickListener(CommentAdapter o, CommentAdapter.CommentViewHolder i) {
        owner = o;
        commentItem = i;
    }

    @Override
    public void onClick(View v) {

        if (owner.activity != null) {
            // The throttle check comes first; when TimedDialogHelper refuses under this key, the
            // tap is dropped and likeInProgress is left alone.
            if (!TimedDialogHelper.shouldShowAgain(owner.activity, "IS_LIKING_ALLOWED", 200, true)) {

            } else if (!owner.likeInProgress) {
                // The flag is set before the read is sent, so further taps are ignored while it
                // stays set.
                owner.likeInProgress = true;
                Home.getRootReference().child("PhotoInteraction").child(owner.photoId).child("CommentDislikes")
                        .child(commentItem.comment.getCommentID())
                        .child(Home.getCurrentUserId()).
                        addListenerForSingleValueEvent(new CommentDislikeListener(owner, commentItem));
            }
        }

    }

}
