/*
 * Click listener that calls openUserProfile on the adapter with the Notification captured at
 * construction. Each bound row therefore opens its own notification regardless of which view was
 * clicked.
 */
package app.callbacks;

import android.view.View;

import app.models.Notification;

public final class PresenterClickListener implements View.OnClickListener {
    public final LikeNotificationAdapter adapter;
    public final Notification notification;

    public PresenterClickListener(LikeNotificationAdapter likeNotificationAdapter, Notification notification) {
        this.adapter = likeNotificationAdapter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.openUserProfile(this.notification);
    }
}
