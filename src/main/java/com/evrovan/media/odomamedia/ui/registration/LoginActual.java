/*
 * Email and password sign-in. onCreate builds LoginFormBinding from the layout's views and reads
 * "isAddAccount", which changes the title and may prefill the email. It also wires the close,
 * password-visibility and sign-in buttons. signIn validates the fields, hides the keyboard, shows
 * a wait dialog and calls FirebaseAuth. Its completion listener dismisses the dialog and goes to
 * onSignedIn on success or to showSignInError on failure. The static helpers take any Activity,
 * not this screen, so their success and error handling works for whichever screen calls them.
 */
package com.evrovan.media.odomamedia.ui.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;

import app.ui.binding.LoginFormBinding;

/**
 * Signs in with email and password. Opened with "isAddAccount" it adds another account to the
 * device (the email may come prefilled in "isAddAccount_Email"); either way a signed-in account
 * is saved for switching and the app continues at Home.
 */
public class LoginActual extends BaseActivity {

    public LoginFormBinding binding;
    /**
     * Only the title and the prefilled email depend on this flag. onSignedIn behaves the same
     * either way.
     */
    public boolean isAddAccount;
    /**
     * Flipped on each tap of the toggle and false at start, so the first tap reveals the password.
     */
    public boolean passwordShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_actual);
        binding = new LoginFormBinding((RelativeLayout) findViewById(R.id.login_root),
                (Button) findViewById(R.id.login_button),
                (ImageButton) findViewById(R.id.login_close),
                (TextView) findViewById(R.id.login_title),
                (ImageButton) findViewById(R.id.login_password_toggle),
                (TextInputEditText) findViewById(R.id.login_password),
                (TextInputLayout) findViewById(R.id.login_password_layout),
                (TextInputEditText) findViewById(R.id.login_email),
                (TextInputLayout) findViewById(R.id.login_email_layout));

        // Defaults to false when the extra is missing, which makes this a normal sign-in.
        isAddAccount = getIntent().getBooleanExtra("isAddAccount", false);
        if (isAddAccount) {
            binding.titleText.setText(R.string.signin_add_account);
            String email = getIntent().getStringExtra("isAddAccount_Email");
            // When the email extra is absent, the field is left as the layout defines it.
            if (email != null) {
                binding.emailInput.setText(email);
            }
        }

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordShown = !passwordShown;
                // HideReturnsTransformationMethod shows the text in plain form, and
                // PasswordTransformationMethod masks it again.
                binding.passwordInput.setTransformationMethod(passwordShown
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor to the start, so it is
                // placed back at the end of the text.
                binding.passwordInput.setSelection(binding.passwordInput.length());
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    public void signIn() {
        // The email is trimmed to drop stray spaces. The password is not trimmed, since spaces can
        // be part of it.
        final String email = binding.emailInput.getText().toString().trim();
        final String password = binding.passwordInput.getText().toString();
        // Clearing the errors from an earlier attempt ensures that only the current problems are
        // shown.
        binding.emailLayout.setError(null);
        binding.passwordLayout.setError(null);
        // The email is checked first. When both fields are empty, only the email error shows,
        // because the method returns there.
        if (email.isEmpty()) {
            binding.emailLayout.setError(getString(R.string.signin_email_required));
            return;
        }
        if (password.isEmpty()) {
            binding.passwordLayout.setError(getString(R.string.password_required));
            return;
        }
        // The keyboard is hidden before the wait dialog appears, so the dialog is not shown behind
        // it.
        hideKeyboard(this, binding.passwordInput);

        // Each attempt makes its own dialog. It is final so the completion listener can capture
        // it.
        final DialogWarte waitDialog = new DialogWarte(this);
        waitDialog.createAndShow();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Dismissed first on both paths, so the wait dialog never remains once the
                        // result is in.
                        waitDialog.dismiss();
                        if (task.isSuccessful()) {
                            // Passes the email and password as they were at the tap, so the
                            // account can be saved for switching.
                            onSignedIn(LoginActual.this, email, password);
                        } else {
                            showSignInError(LoginActual.this, task.getException());
                        }
                    }
                });
    }

    /** Saves the account for switching and starts Home afresh for the signed-in user. */
    public static void onSignedIn(Activity activity, String email, String password) {
        // Stores the credentials through SwitchAccountsHelper so this account can be switched to
        // later.
        SwitchAccountsHelper.addAccount(activity, email, password);
        // Home's static state belongs to the previous user: it reloads name and roles.
        Home.usernameLoaded = false;
        Intent intent = new Intent(activity, Home.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, including this
        // one and any earlier Home. Home becomes the only screen, and back cannot return to the
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showSignInError(Activity activity, Exception error) {
        String message;
        // FirebaseAuthMultiFactorException is a subclass of FirebaseAuthException, so it must be
        // tested first. Otherwise it would go to the error-code branch and get a generic message.
        if (error instanceof FirebaseAuthMultiFactorException) {
            message = activity.getString(R.string.loginerror_two_factor);
        } else if (error instanceof FirebaseAuthException) {
            message = getMessageFromErrorCode(((FirebaseAuthException) error).getErrorCode(), activity);
        } else {
            // Both a non-Firebase exception and a null error end here, because instanceof is false
            // for null.
            message = activity.getString(R.string.loginerror_default_error);
        }
        // The empty title hides the dialog's title view. The null listener means OK only closes
        // the dialog, and cancelable false means only OK can close it.
        new DialogOneButton(activity, "", message, activity.getString(R.string.ok_caps), null, false).createAndShow();
    }

    /** The user-facing text for a Firebase Auth error code (ERROR_...). */
    public static String getMessageFromErrorCode(String errorCode, Context context) {
        // The check is needed because a switch on a null String throws a NullPointerException.
        if (errorCode == null) {
            return context.getString(R.string.loginerror_default_error);
        }
        switch (errorCode) {
            case "ERROR_INVALID_EMAIL":
                return context.getString(R.string.loginerror_invalid_email);
            case "ERROR_WRONG_PASSWORD":
            // Both codes share the wrong-password text.
            case "ERROR_INVALID_CREDENTIAL":
                return context.getString(R.string.loginerror_wrong_password);
            case "ERROR_USER_NOT_FOUND":
                return context.getString(R.string.loginerror_user_not_found);
            case "ERROR_EMAIL_ALREADY_IN_USE":
                return context.getString(R.string.loginerror_email_in_use);
            case "ERROR_WEAK_PASSWORD":
                return context.getString(R.string.loginerror_weak_password);
            case "ERROR_USER_DISABLED":
                return context.getString(R.string.loginerror_user_disabled);
            case "ERROR_TOO_MANY_REQUESTS":
                return context.getString(R.string.loginerror_too_many_requests);
            // Any unlisted code, for example ERROR_NETWORK_REQUEST_FAILED, gets the default text.
            default:
                return context.getString(R.string.loginerror_default_error);
        }
    }

    public static void hideKeyboard(Activity activity, View input) {
        // The focus is cleared first so the field gives up input. The input's window token then
        // tells InputMethodManager which window's keyboard to close.
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
