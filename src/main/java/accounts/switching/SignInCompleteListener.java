/*
 * Runs after the email and password sign-in done when the two-factor form is submitted. On success
 * it asks settings.user for a multi-factor session and chains MultiFactorSessionListener with a
 * new PhoneVerificationCallbacks, both carrying the same phone number. On failure it closes the
 * wait dialog and shows a message. For a FirebaseAuthException that message comes from
 * LoginActual.getMessageFromErrorCode; for any other error it is the default login error.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.MultiFactor;
import com.evrovan.media.odomamedia.settings.TwoFactorAuthSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Listener after the sign in request to firebase was resolved
 */

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final TwoFactorAuthSettings settings;
    public final String phoneNumber;

    public SignInCompleteListener(TwoFactorAuthSettings settings, String phoneNumber) {
        this.settings = settings;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (settings == null) return;
        if (task.isSuccessful()) {
            // We are now signed in with the first factor,
            // so start a multi factor session for the user's phone number.
            MultiFactor multiFactor = settings.user.getMultiFactor();

            PhoneVerificationCallbacks callbacks
                    = new PhoneVerificationCallbacks(
                            settings, phoneNumber);

            // The session request is asynchronous; the wait dialog stays open until a later
            // listener in the chain closes it.
            multiFactor
                    .getSession()
                    .addOnCompleteListener(new MultiFactorSessionListener(settings, phoneNumber, callbacks));
        } else {
            String message;
            Exception error = task.getException();
            // Only FirebaseAuthException carries an error code string, which
            // getMessageFromErrorCode turns into a user-facing message.
            if (error instanceof FirebaseAuthException) {
                error.printStackTrace();
                FirebaseAuthException e = (FirebaseAuthException) error;
                String errorCode = e.getErrorCode();
                message = LoginActual.getMessageFromErrorCode(errorCode, settings);
            } else {
                message = settings.getString(R.string.loginerror_default_error);
                error.printStackTrace();
            }
            settings.waitDialog.dismiss();
            new DialogOneButton(settings,
                    "",
                    message,
                    settings.getString(R.string.ok_caps),
                    null,
                    false).createAndShow();
        }
    }
}
