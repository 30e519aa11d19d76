/*
 * Updates the notification bell on a profile screen from a one-time database read. Whether the
 * snapshot exists sets the static UserProfileActivity.notificationsOn flag and picks the bell
 * icon. A result that arrives while the bell is hidden reveals it; a result that arrives while it
 * is visible plays a bounce animation.
 */
package app.follow;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class NotificationStateListener implements ValueEventListener {

    public final UserProfileActivity profileActivity;

    public NotificationStateListener(UserProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (profileActivity == null) return;

        if (dataSnapshot.exists()) {
            UserProfileActivity.notificationsOn = true;
            profileActivity.binding.notificationBell.setImageResource(R.drawable.ic_notifications_on);
        } else {
            UserProfileActivity.notificationsOn = false;
            profileActivity.binding.notificationBell.setImageResource(R.drawable.ic_notificationnew);
        }

        // A bell that is INVISIBLE or GONE is simply shown, without animation; only a bell that is
        // already visible bounces.
        if (profileActivity.binding.notificationBell.getVisibility() == View.INVISIBLE || profileActivity.binding.notificationBell.getVisibility() == View.GONE) {
            profileActivity.binding.notificationBell.setVisibility(View.VISIBLE);
        } else {
            Animation bounceAnim = AnimationUtils.loadAnimation(profileActivity, R.anim.bounce_mute_chat);
            profileActivity.binding.notificationBell.startAnimation(bounceAnim);
        }
    }

    /**
     * A failed read leaves the flag, the icon and the visibility as they were.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
