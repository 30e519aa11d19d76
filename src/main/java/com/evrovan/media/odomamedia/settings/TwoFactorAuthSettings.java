package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorGenerator;

import accounts.switching.TwoFactorEnableListener;
import accounts.switching.TwoFactorSubmitListener;
import app.ui.binding.TwoFactorAuthSettingsBinding;

/**
 * Sets up two-factor sign-in with an SMS code: the user confirms the password and gives a phone
 * number (TwoFactorSubmitListener signs in again, asks for a multi-factor session and sends the
 * code); PhoneVerificationCallbacks then switch the screen to the note that the code was sent.
 */
public class TwoFactorAuthSettings extends BaseActivity {

    /**
     * Set in onCreate before any listener; the listeners below read it without a check.
     */
    public TwoFactorAuthSettingsBinding binding;
    public FirebaseAuth auth;
    public FirebaseUser user;
    /** Shown while a request runs; each callback of the chain dismisses it. */
    public DialogWarte waitDialog;
    /** Set when the SMS code was sent: the credential for the code is made from it. */
    public String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_factor_auth_settings);
        binding = TwoFactorAuthSettingsBinding.bind(findViewById(R.id.twofactor_root));
        auth = FirebaseAuth.getInstance();
        // The user is read once here; every later tap and enrolment works on this same object.
        user = auth.getCurrentUser();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without an account there is nothing to secure.
        if (user == null) {
            ToastUsus.showMessage(this, getString(R.string.settings_two_factor_signed_out));
            finish();
            return;
        }
        // Registered only after the signed-out check above, so the listeners never see a null
        // user.
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is kept as typed, since spaces can be part of it; only the phone
                // number is trimmed.
                String password = binding.passwordInput.getText().toString();
                String phoneNumber = binding.phoneInput.getText().toString().trim();
                // Checks stop at the first empty field, so only one error shows at a time.
                if (password.isEmpty()) {
                    binding.passwordInput.setError(getString(R.string.password_required));
                    return;
                }
                if (phoneNumber.isEmpty()) {
                    binding.phoneInput.setError(getString(R.string.settings_two_factor_phone));
                    return;
                }
                // The listener takes the values as typed at the moment of the tap.
                new TwoFactorSubmitListener(TwoFactorAuthSettings.this, user.getEmail(), password, phoneNumber)
                        .onClick(v);
            }
        });
        // The code from the SMS enrols the phone as the second factor.
        binding.verifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.codeInput.getText().toString().trim();
                waitDialog = new DialogWarte(TwoFactorAuthSettings.this);
                waitDialog.createAndShow();
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                // The second argument of enroll is the factor's display name; null gives it none.
                user.getMultiFactor().enroll(PhoneMultiFactorGenerator.getAssertion(credential), null)
                        .addOnCompleteListener(new TwoFactorEnableListener(TwoFactorAuthSettings.this));
            }
        });
        // The screen always opens on the setup form with the code section hidden.
        updateTwoFactorState();
    }

    /**
     * Shows the setup form again with empty inputs. The Firebase Auth stand-in lists no enrolled
     * factors, so the screen cannot show a factor as active here.
     */
    public void updateTwoFactorState() {
        // Clearing the id drops any code already sent; only a new send sets it again.
        verificationId = null;
        binding.passwordInput.setText("");
        binding.phoneInput.setText("");
        // Only one of the two sections is visible at a time.
        binding.codeWrapper.setVisibility(View.GONE);
        binding.setupWrapper.setVisibility(View.VISIBLE);
    }
}
