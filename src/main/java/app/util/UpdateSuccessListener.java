package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Listener that receives the app update info from play core
 */
public final class UpdateSuccessListener implements OnSuccessListener {

    public final AppUpdateManager appUpdateManager;
    public final Activity activity;
    public final boolean showToastIfLatest;

    public UpdateSuccessListener(AppUpdateManager appUpdateManager, Activity activity, boolean showToastIfLatest) {
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
        this.showToastIfLatest = showToastIfLatest;
    }

    @Override
    public void onSuccess(Object appUpdateInfoObject) {

        // The cast assumes the task delivers AppUpdateInfo, since this listener is only registered
        // on getAppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) appUpdateInfoObject;

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // IMMEDIATE asks for the blocking full-screen flow. Request code 941 is what
                    // the activity sees in its result callback.
                    appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // The type of update flow.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            activity,
                            // Include a request code to later monitor this update request.
                            941);

                    // save timestamp for shown prompt which suggests to download a new version
                    long ts_asked_update = System.currentTimeMillis();

                    // The timestamp is written only when the flow started without throwing. The
                    // key must match the one UpdateLauncher reads, which skips checks for 24 hours
                    // after this.
                    Context context = activity.getApplicationContext();
                    SharedPreferences.Editor sp_edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    sp_edit.putLong("KEY___TIMESTAMP_ASKED_FOR_UPDATE", ts_asked_update);
                    sp_edit.apply();
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                // activity is checked for null here before the toast is shown.
                if (showToastIfLatest && activity != null) {
                    ToastUsus.d(activity, activity.getString(R.string.you_have_latest_version));
                }
            }

    }
}
