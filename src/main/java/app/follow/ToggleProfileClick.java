/*
 * Click handler on the profile screen: it passes the viewed user's id to f.a, resets the static
 * cachedUser to null, and then calls UserProfileActivity.toggleProfile for this activity.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class ToggleProfileClick implements View.OnClickListener {

    public final UserProfileActivity activity;

    public ToggleProfileClick(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.a(activity.userId);
        UserProfileActivity.cachedUser = null;
        UserProfileActivity.toggleProfile(activity);
    }
}
