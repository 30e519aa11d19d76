/*
 * Declines one follow request. It deletes the current user's FollowRequests entry for the
 * requester and removes that row from the adapter. When no requests remain, it shows the empty
 * view and hides the requests section of the NotificationsFragment instance, if any. Unlike
 * accepting, it makes no read first and writes nothing under Following or Followers.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;

import app.activity.NotificationsFragment;

public final class RemoveFollowRequestClick implements View.OnClickListener {

    public final FollowRequestAdapter adapter;
    public final String requesterId;
    public final int position;

    public RemoveFollowRequestClick(FollowRequestAdapter adapter, String requesterId, int position) {
        this.adapter = adapter;
        this.requesterId = requesterId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Home.getRootReference().child("FollowRequests").child(Home.getCurrentUserId())
                .child(requesterId).removeValue();

        // Removes by the index captured at bind time, then redraws every row, so the remaining
        // buttons are rebound with their new positions.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();

        if (adapter.items.isEmpty() && adapter.emptyView != null) {
            adapter.emptyView.setVisibility(View.VISIBLE);
            NotificationsFragment instance = NotificationsFragment.instance;
            if (instance != null) {
                try {
                    // Any exception from reaching the fragment's binding is printed and ignored.
                    instance.binding.followRequestsSection.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
