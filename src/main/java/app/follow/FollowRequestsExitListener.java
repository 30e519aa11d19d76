/*
 * Button handler that closes the follow requests screen; the requests listener puts it on its
 * error dialog.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.FollowRequests;

public final class FollowRequestsExitListener implements View.OnClickListener {
    public final FollowRequests activity;

    public FollowRequestsExitListener(FollowRequests followRequests) {
        this.activity = followRequests;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
