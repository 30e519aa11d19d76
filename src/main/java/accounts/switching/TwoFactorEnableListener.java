/*
 * Handles the result of the final enable step of two-factor setup. Both branches close the wait
 * dialog. Success refreshes the two-factor state on the settings screen and shows a short hint;
 * failure shows a verification-failed dialog.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.settings.TwoFactorAuthSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Handles the result of enabling two-factor authentication
 */

public final class TwoFactorEnableListener
        implements
        OnCompleteListener<Void> {

    public final TwoFactorAuthSettings settings;

    public TwoFactorEnableListener(TwoFactorAuthSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Same guard as the other listeners: without a settings screen the result is ignored.
        if (settings == null) return;
        if (task.isSuccessful()) {
            settings.waitDialog.dismiss();
            // Runs after the dialog is closed, so the settings screen shows the new state at once.
            settings.updateTwoFactorState();
            ToastUsus.d(settings,
                    settings.getString(R.string.two_factor_auth_activated_hint));
        } else {
            settings.waitDialog.dismiss();
            String message = settings
                    .getString(R.string.two_factor_auth_setup_verification_failed);
            new DialogOneButton(settings,
                    "",
                    message,
                    settings.getString(R.string.ok_caps),
                    null,
                    false).createAndShow();
        }
    }
}
