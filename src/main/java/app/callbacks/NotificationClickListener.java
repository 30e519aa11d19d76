/*
 * Handles a tap on a notification row built by LikeNotificationAdapter. A notification that is not
 * about a post opens a user profile through the adapter. A post notification opens one of two post
 * viewers, passing the post id and user id as the "postID" and "userID" extras.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.evrovan.media.odomamedia.profile.ViewPostActivity_Immersive;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_OldHome;

import app.models.Notification;

public final class NotificationClickListener implements View.OnClickListener {

    public final LikeNotificationAdapter adapter;
    public final Notification notification;

    public NotificationClickListener(LikeNotificationAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        if (!notification.isIspost()) {
            Log.d(adapter.tag, "onClick: Notification Item Clicked: Redirecting to Profile page");
            adapter.openUserProfile(notification);
        } else {
            Log.d(adapter.tag, "onClick: Notification Item Clicked: Redirecting to ViewPost page");
            final SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(adapter.context.getApplicationContext());
            // The old viewer is chosen when the old-home preference is set or when the adapter's
            // photoCache already holds this post id. The immersive viewer opens only when both are
            // false.
            boolean isOldHomefrag = prefs.getBoolean("KEY___USE_OLD_HOMEFRAG", false);
            boolean isWithCache = isOldHomefrag || adapter.photoCache.containsKey(notification.getPostid());

            if (!isWithCache) {
                Intent intent = new Intent(adapter.context, ViewPostActivity_Immersive.class);
                intent.putExtra("postID", notification.getPostid());
                intent.putExtra("userID", notification.getUserid());
                // The activity is started from adapter.context, so that context decides which task
                // and back stack the viewer joins.
                adapter.context.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.context, ViewPostActivity_OldHome.class);
                intent.putExtra("postID", notification.getPostid());
                intent.putExtra("userID", notification.getUserid());
                adapter.context.startActivity(intent);
            }
        }
    }
}
