/*
 * Answers one Realtime Database read among a batch of expectedCount reads that the loader starts
 * for one page of comments. Every answer, including a cancelled one, increments the loader's
 * shared loadedCount, and comments found are buffered in the loader's commentIds. When the count
 * reaches expectedCount the buffer is appended to the section's comments, diffed against the
 * snapshot taken at load start and dispatched to the adapter, and the section is refreshed.
 */
package app.comments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.callbacks.CommentDiffing;
import app.models.Comment;

public final class CommentCountListener implements ValueEventListener {

    public final CommentListLoader owner;
    public final long expectedCount;
    public final boolean refreshOnDone;

    public CommentCountListener(
            CommentListLoader commentListLoader, long expected, boolean refresh) {
        this.owner = commentListLoader;
        this.expectedCount = expected;
        this.refreshOnDone = refresh;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        databaseError.getMessage();
        CommentListLoader loader = this.owner;
        loader.loadedCount++;
        if (this.expectedCount == loader.loadedCount) {
            loader.view.comments.addAll(loader.commentIds);
            // Clearing the buffer after the merge keeps the next flush from appending the same
            // comments again.
            this.owner.commentIds.clear();
            CommentListLoader loader1 = this.owner;
            DiffUtil.calculateDiff(
                            new CommentDiffing.DiffCallback(
                                    loader1.view.comments, loader1.snapshot))
                    .dispatchUpdatesTo(this.owner.view.adapter);
            CommentListLoader loader2 = this.owner;
            loader2.view.refreshComments(this.refreshOnDone);
        }
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        this.owner.loadedCount++;
		// A missing record still counts toward the total but adds nothing, so a page of 3 with one
		// deleted comment flushes 2 comments on the third answer.
		if (dataSnapshot.exists()) {
            Comment comment = dataSnapshot.getValue(Comment.class);
			this.owner.commentIds.add(comment);
        }
        CommentListLoader loader = this.owner;
        if (loader.loadedCount >= this.expectedCount) {
            loader.view.comments.addAll(loader.commentIds);
            this.owner.commentIds.clear();
            CommentListLoader loader2 = this.owner;
            DiffUtil.calculateDiff(
                            new CommentDiffing.DiffCallback(
                                    loader2.view.comments, loader2.snapshot))
                    .dispatchUpdatesTo(this.owner.view.adapter);
            CommentListLoader loader3 = this.owner;
            loader3.view.refreshComments(this.refreshOnDone);
        }
    }
}
