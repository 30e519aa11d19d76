/*
 * Second step of the two-factor setup chain, run once the Firebase multi-factor session task
 * finishes. On success it starts phone-number verification bound to that session, with a
 * 120-second timeout, and passes the results to the given callbacks. On failure it closes the wait
 * dialog opened by TwoFactorSubmitListener and shows the default login error.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.evrovan.media.odomamedia.settings.TwoFactorAuthSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import java.util.concurrent.TimeUnit;

/**
 * Gets called after firebase async multifactorsession was resolved
 */

public final class MultiFactorSessionListener
        implements OnCompleteListener<MultiFactorSession> {

    /**
     * The settings screen is used as the Activity for phone verification and as the source of
     * strings and of the wait dialog.
     */
    public final TwoFactorAuthSettings settings;
    public final String phoneNumber;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;

    public MultiFactorSessionListener(TwoFactorAuthSettings settings,
                                      String phoneNumber,
                                      PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.settings = settings;
        this.phoneNumber = phoneNumber;
        this.verificationCallbacks = callbacks;
    }


    @Override
    public void onComplete(@NonNull Task<MultiFactorSession> task) {
        // With no settings screen there is nowhere to show a result, so the task result is
        // ignored.
        if (settings == null) return;
        if (task.isSuccessful()) {
            MultiFactorSession session = task.getResult();
            // Attaching the session makes the SMS check part of enrolling a second factor for the
            // signed-in user; the timeout limits how long Firebase waits to read the SMS
            // automatically.
            PhoneAuthOptions phoneAuthOptions =
                    PhoneAuthOptions.newBuilder()
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(120L, TimeUnit.SECONDS)
                            .setMultiFactorSession(session)
                            .setCallbacks(verificationCallbacks)
                            .setActivity(settings)
                            .build();
            PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions);
        } else {
            // waitDialog was assigned by TwoFactorSubmitListener before sign-in began, so it is
            // set when this runs.
            settings.waitDialog.dismiss();
            String message = settings.getString(R.string.loginerror_default_error);
            new DialogOneButton(settings,
                    "",
                    message,
                    settings.getString(R.string.ok_caps),
                    null,
                    false).createAndShow();
        }
    }
}
