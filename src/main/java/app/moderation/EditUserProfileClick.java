/*
 * Opens EditProfile for the NutzerLupe user from a callback given to
 * ModerationHelper.checkDailyLimit under action code 15.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.EditProfile;
import com.evrovan.media.odomamedia.report.NutzerLupe;

import app.callbacks.SimpleCallback;

/**
 * Handles opening the user profile edit screen.
 * Logs the action.
 */
public final class EditUserProfileClick implements View.OnClickListener {

    public final NutzerLupe activity;

    public EditUserProfileClick(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                // The action is logged before the screen opens; the user ID goes in the Userid
                // extra, which EditProfile must read under that exact key.
                ModerationHelper.logModerationAction(15, activity.userId);

                Intent intent = new Intent(activity, EditProfile.class);
                intent.putExtra("Userid", activity.userId);
                activity.startActivity(intent);
            }
        };

        ModerationHelper.checkDailyLimit(activity, 15, callback, null);
    }
}
