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
    public final void onSnapshotLoaded(DataSnapshot dataSnapshot, final List rowsKeys) {

    }

    @Override
    public final boolean acceptSnapshot(final DataSnapshot datas, final List rowsKeys) {
        return true;
    }

    @Override
    public final Object mapItem(final Object rows) {
        return rows;
    }

    @Override
    public final Object mapItemWithSnapshot(final Object rows, final DataSnapshot datas) {
        return rows;
    }

    @Override
    public final void onLoadingChanged(final boolean result) {

    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished(boolean success) {
        if(fragment.users.isEmpty()) {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.contentLayout.setVisibility(View.GONE);
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadStopped() {

    }


}
