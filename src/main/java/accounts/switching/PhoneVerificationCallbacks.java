/*
 * Receives the outcome of the phone verification started by MultiFactorSessionListener. When the
 * code is sent, it stores the verification id on the settings screen, closes the wait dialog,
 * shows a confirmation, and swaps the setup section for the code-entry section with a text naming
 * the phone number. Failures are mapped to one of three messages. Instant verification does
 * nothing, so the flow continues only through onCodeSent.
 */
package accounts.switching;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.evrovan.media.odomamedia.settings.TwoFactorAuthSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

/**
 * For sending the verification code to the user's phone
 */

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks{

    public final String phoneNumber;
    public final TwoFactorAuthSettings settings;

    public PhoneVerificationCallbacks(TwoFactorAuthSettings settings, String phoneNumber) {
        super();
        this.settings = settings;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken
            forceResendingToken) {
        // Save verification ID so we can use it later
        if (settings == null) return;
        // Stored on the settings screen so the later code-entry step can read it.
        settings.verificationId = verificationId;
        settings.waitDialog.dismiss();

        // Show a success popup
        new DialogOneButton(settings,
                "",
                settings.getString(R.string.two_factor_auth_code_sent),
                settings.getString(R.string.ok_caps),
                null,
                false).createAndShow();

        // Show screen where user can enter SMS code
        settings.binding.setupWrapper.setVisibility(View.GONE);
        // Hiding setupWrapper and showing codeWrapper moves the user from entering the phone
        // number to entering the SMS code.
        settings.binding.codeWrapper.setVisibility(View.VISIBLE);

        // String.format puts phoneNumber into the resource's placeholder; if the resource has
        // none, the number is not shown.
        String message = String.format(
                settings.getString(R.string.two_factor_auth_setup_desc2),
                phoneNumber
        );

        settings.binding.codeSentDescription.setText(message);
    }

    @Override
    public void onVerificationCompleted(
            @NonNull PhoneAuthCredential
                    phoneAuthCredential) {
        // Instant verification is not handled here
    }

    @Override
    public void onVerificationFailed(@NonNull FirebaseException e) {
        if (settings == null) return;
        // Checked in order: invalid credentials give the invalid-request text, too many requests
        // give the throttling text, and any other exception gives the default login error.
        String message = e instanceof FirebaseAuthInvalidCredentialsException
                ? settings.getString(R.string.two_factor_auth_exception_invalid_request)
                : e instanceof FirebaseTooManyRequestsException
                ? settings.getString(R.string.two_factor_auth_exception_too_many)
                : settings.getString(R.string.loginerror_default_error);

        e.printStackTrace();
        // The wait dialog is closed first so only the error dialog remains on screen.
        settings.waitDialog.dismiss();
        new DialogOneButton(settings,
                "",
                message,
                settings.getString(R.string.ok_caps),
                null,
                false).createAndShow();
    }
}
