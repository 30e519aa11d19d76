package accounts.switching;

import android.widget.CompoundButton;

import com.evrovan.media.odomamedia.settings.NotificationSettings;

/**
 * Reacts to any checked change of its toggle, on or off, by calling updateNotificationSettings on
 * the owning NotificationSettings screen; the button and new state are not passed on.
 */
public final class NotificationToggleOneListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettings settings;

    public NotificationToggleOneListener(NotificationSettings notificationSettings) {
        this.settings = notificationSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.settings.updateNotificationSettings();
    }
}
