/*
 * Click handler on the profile screen: it passes the viewed user's id to f.c, resets the static
 * cachedUser to null, and then asks UserProfileActivity to clear the profile for this activity.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class ClearProfileClick implements View.OnClickListener {

    public final UserProfileActivity activity;

    public ClearProfileClick(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(activity.userId);
        UserProfileActivity.cachedUser = null;
        UserProfileActivity.clearProfile(activity);
    }
}
