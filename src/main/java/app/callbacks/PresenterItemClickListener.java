/*
 * Behaves like PresenterClickListener: each click passes the captured Notification to
 * LikeNotificationAdapter.openUserProfile. The clicked view is ignored, so one instance works on
 * any view it is attached to.
 */
package app.callbacks;

import android.view.View;

import app.models.Notification;

public final class PresenterItemClickListener implements View.OnClickListener {
    public final LikeNotificationAdapter adapter;
    public final Notification notification;

    public PresenterItemClickListener(LikeNotificationAdapter likeNotificationAdapter, Notification notification) {
        this.adapter = likeNotificationAdapter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openUserProfile(this.notification);
    }
}
