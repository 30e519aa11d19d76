/*
 * Collects member numbers for GroupMembersFragment during a FeedLoadListener page load. Each
 * processed child is read as an Integer and appended to owner.memberKeys. Every child is accepted,
 * and both mapping hooks return their input unchanged. When a page finishes, the fragment's
 * progress bar becomes invisible; the start, error and page-request hooks do nothing.
 */
package app.groupchat;

import android.view.View;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import app.feed.FeedLoadListener;

public final class MemberIdsListener extends FeedLoadListener<Object> {

    public final GroupMembersFragment owner;

    public MemberIdsListener(GroupMembersFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object mapValue(Object context) {
        return context;
    }

    @Override
    public final Object createKeyedItem(Object queryFilter, DataSnapshot snap) {
        return queryFilter;
    }

    @Override
    public final boolean shouldAddItem(DataSnapshot dataSnapshot, List<Object> posts) {
        return true;
    }

    @Override
    public final void onItemProcessed(DataSnapshot child, List<Object> posts) {

        // The child value must be numeric, since it is unboxed into an int here.
        int memberNumber = child.getValue(Integer.class);
        owner.memberKeys.add(memberNumber);
    }

    @Override
    public final void onPageLoaded(boolean allPostsAreOld) {

        owner.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLoadStart() {

    }

    @Override
    public final void onLoadError() {

    }

    @Override
    public final void onPageRequested(boolean x) {

    }
}
