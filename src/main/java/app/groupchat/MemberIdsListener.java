package app.groupchat;

import android.view.View;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import app.feed.FeedLoadListener;

/**
 * Feed listener that only collects member numbers into the owning fragment's memberKeys. Queries
 * pass through unchanged and every snapshot is accepted.
 */
public final class MemberIdsListener extends FeedLoadListener<Object, Object, MessageHolder> {

    public final GroupMembersFragment owner;

    public MemberIdsListener(GroupMembersFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object transformQuery(Object context) {
        return context;
    }

    @Override
    public final Object nextQuery(Object queryFilter, DataSnapshot snap) {
        return queryFilter;
    }

    @Override
    public final boolean acceptSnapshot(DataSnapshot dataSnapshot, List<MessageHolder> posts) {
        return true;
    }

    @Override
    public final void addItem(DataSnapshot child, List<MessageHolder> posts) {

        // Unboxing throws if a child has no value or a non-numeric one. Each child is added in
        // order, so duplicates stay in the list.
        int memberNumber = child.getValue(Integer.class);
        owner.memberKeys.add(memberNumber);
    }

    @Override
    public final void onLoadFinished(boolean allPostsAreOld) {

        // Hides the progress bar whatever the load outcome. Empty loads and state changes do
        // nothing here.
        owner.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public final void onStateChanged(boolean x) {

    }
}
