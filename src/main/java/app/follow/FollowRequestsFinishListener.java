/*
 * Button handler that closes the follow requests screen; the requests listener puts it on the
 * dialog shown when there are no requests.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.FollowRequests;

public final class FollowRequestsFinishListener implements View.OnClickListener {
    public final FollowRequests activity;

    public FollowRequestsFinishListener(FollowRequests followRequests) {
        this.activity = followRequests;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
