/*
 * Opens the system notification settings page for this app from the NotificationSettings screen.
 */
package accounts.switching;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.settings.NotificationSettings;

public final class OpenNotificationSettingsClickListener implements View.OnClickListener {
    public final NotificationSettings settings;

    public OpenNotificationSettingsClickListener(NotificationSettings notificationSettings) {
        this.settings = notificationSettings;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package is sent both under "app_package" with "app_uid" and under
        // android.provider.extra.APP_PACKAGE, so the settings screen finds it whichever key it
        // reads.
        intent.putExtra("app_package", this.settings.getPackageName());
        intent.putExtra("app_uid", this.settings.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.settings.getPackageName());
        this.settings.startActivity(intent);
    }
}
