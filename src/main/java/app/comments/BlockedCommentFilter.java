/*
 * Filters and reacts to a page of loaded comment records for a comment section. Records whose
 * comment ID is in the section's pendingItems are rejected, and each finished page asks the
 * section to refresh.
 */
package app.comments;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import app.feed.FeedLoadListener;
import app.models.Comment;

public final class BlockedCommentFilter extends FeedLoadListener {

    public final CommentSection view;

    public BlockedCommentFilter(CommentSection commentSection) {
        this.view = commentSection;
    }

    @Override
    public final boolean shouldAddItem(DataSnapshot dataSnapshot, List list) {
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
    public final void onItemProcessed(DataSnapshot dataSnapshot, List list) {
    }

    @Override
    public final void onPageLoaded(boolean isRefresh) {
        CommentSection commentSection = this.view;
        commentSection.refreshComments(isRefresh);
    }

    @Override
    public final void onLoadError() {
    }

    @Override
    public final void onLoadStart() {
    }

    /**
     * Both the keyed item and the mapped value are returned unchanged.
     */
    @Override
    public final Object createKeyedItem(Object list, DataSnapshot documentSnapshot) {
        return list;
    }

    @Override
    public final void onPageRequested(boolean isRefresh) {
    }

    @Override
    public final Object mapValue(Object list) {
        return list;
    }
}
