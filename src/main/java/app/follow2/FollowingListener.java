/*
 * Callbacks for paging through the following list. When a load finishes, it shows either the list
 * or the empty layout. Its item hooks keep every value as loaded, and the remaining hooks do
 * nothing.
 */
package app.follow2;

import android.view.View;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import app.feed.FeedLoadListener;

public final class FollowingListener extends FeedLoadListener {
    public final FollowFragment fragment;

    public FollowingListener(final FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemProcessed(DataSnapshot dataSnapshot, final List rowsKeys) {

    }

    /**
     * No snapshot is filtered out. The mapping hooks return their argument, so the stored value
     * itself is what the list holds.
     */
    @Override
    public final boolean shouldAddItem(final DataSnapshot datas, final List rowsKeys) {
        return true;
    }

    @Override
    public final Object mapValue(final Object rows) {
        return rows;
    }

    @Override
    public final Object createKeyedItem(final Object rows, final DataSnapshot datas) {
        return rows;
    }

    @Override
    public final void onPageRequested(final boolean result) {

    }

    @Override
    public final void onLoadStart() {

    }

    /**
     * The success flag is not read. The progress bar is hidden in both cases, and contentLayout
     * becomes visible only for an empty list.
     */
    @Override
    public final void onPageLoaded(boolean success) {
        if(fragment.users.isEmpty()) {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.contentLayout.setVisibility(View.GONE);
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadError() {

    }


}
