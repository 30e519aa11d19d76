/*
 * Forwards any click to UpdateLauncher.checkForUpdate with the stored activity and the flag true;
 * the clicked view is never used.
 */
package accounts.switching;

import android.app.Activity;
import android.view.View;

import app.util.UpdateLauncher;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityActionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View toolbar) {
        UpdateLauncher.checkForUpdate(this.activity, true);
    }
}
