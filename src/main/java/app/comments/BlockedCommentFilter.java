package app.comments;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import feed.FeedLoadListener;
import app.models.Comment;

/**
 * Skips comments already shown locally after posting, so a fresh load does not list them twice.
 */
public final class BlockedCommentFilter extends FeedLoadListener {

    public final CommentSection view;

    public BlockedCommentFilter(CommentSection commentSection) {
        this.view = commentSection;
    }

    @Override
    public final boolean shouldInclude(DataSnapshot dataSnapshot, List list) {
        try {
            Comment comment = dataSnapshot.getValue(Comment.class);
            String commentID = comment.getCommentID();
            return !this.view.pendingItems.contains(commentID);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final void onItemLoaded(DataSnapshot dataSnapshot, List list) {
    }

    @Override
    public final void onLoadFinished(boolean isRefresh) {
        CommentSection commentSection = this.view;
        commentSection.refreshComments(isRefresh);
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onNoMoreData() {
    }

    @Override
    public final Object mapItem(Object list, DataSnapshot documentSnapshot) {
        return list;
    }

    @Override
    public final void onBeforeLoad(boolean isRefresh) {
    }

    @Override
    public final Object transformItems(Object list) {
        return list;
    }
}
