/*
 * Accepts one pending follow request from a row of FollowRequestAdapter. A click reads
 * Following/<requester>/<current user> once through FollowCheckListener. That listener writes the
 * follow links when they are absent and then runs the success callback defined here. A cancelled
 * read runs the failure callback instead.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.activity.NotificationsFragment;
import app.callbacks.SimpleCallback;

public final class AcceptFollowRequestClick implements View.OnClickListener {

    public final FollowRequestAdapter adapter;
    public final String userId;
    public final int position;

    public AcceptFollowRequestClick(FollowRequestAdapter adapter, String userId, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Runs only after the follow check finishes. It deletes the request under FollowRequests
        // for the current user and drops the row at the position captured at bind time. When the
        // list is left empty, it shows the empty view and hides the requests section of the live
        // NotificationsFragment, if one exists.
        SimpleCallback successCallback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                Home.getRootReference().child("FollowRequests").child(Home.getCurrentUserId())
                        .child(userId).removeValue();

                adapter.items.remove(position);
                adapter.notifyDataSetChanged();

                if (adapter.items.isEmpty() && adapter.emptyView != null) {
                    adapter.emptyView.setVisibility(View.VISIBLE);
                    NotificationsFragment instance = NotificationsFragment.instance;
                    if (instance != null) {
                        try {
                            instance.binding.followRequestsSection.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        // A cancelled read leaves the request in place and shows a toast, but only while the
        // adapter still holds an activity.
        SimpleCallback failureCallback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                if (adapter.activity != null)
                    ToastUsus.show(adapter.activity);
            }
        };

        Home.getRootReference().child("Following").child(userId).child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new FollowCheckListener(successCallback, userId, failureCallback));
    }
}
