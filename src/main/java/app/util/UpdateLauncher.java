package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;

public final class UpdateLauncher {

    /**
     * Checks for an app update, at most once every 24 hours
     */
    public static void checkForUpdate(Activity activity, boolean showToastIfLatest) {

        // A null activity means no check is done and no prompt is recorded.
        if (activity == null) {
            return;
        }

        //check if we asked for an update in the last 24 hours

        Context context = activity.getApplicationContext();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives 0, so a first run always passes the 24-hour test.
        long lastAskedMillis = sharedPref.getLong("KEY___TIMESTAMP_ASKED_FOR_UPDATE", 0);
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int. A clock set backwards makes the
        // difference negative, which also skips the check.
        if (System.currentTimeMillis() - lastAskedMillis <= (24 * 3600 * 1000)) {
            // in the last 24 hours we have asked for an update, so we check again in 24 hours
            return;
        }

        // Creates instance of the manager.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

        // Returns a task that delivers the update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Add update listener
        appUpdateInfoTask.addOnSuccessListener(
                new UpdateSuccessListener(appUpdateManager, activity, showToastIfLatest));

    }
}
