/*
 * Click handler that asks UserProfileActivity to update the profile action for this activity,
 * passing the activity's current editable value and null as the third argument.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class ProfileActionClick implements View.OnClickListener {

    public final UserProfileActivity activity;

    public ProfileActionClick(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserProfileActivity.updateProfileAction(activity, activity.editable, null);
    }
}
