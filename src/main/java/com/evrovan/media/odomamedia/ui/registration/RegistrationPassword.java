/*
 * Takes an email and a password, checks that neither is empty, and asks Firebase Auth to create
 * the account while a wait dialog is shown. When the task completes, the dialog closes and the
 * outcome goes to LoginActual: onSignedIn on success, showSignInError on failure.
 * addUserToDatabase is a separate static step that writes the profile and the username reservation
 * under the root reference that Home provides.
 */
package com.evrovan.media.odomamedia.ui.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.models.UserProfile;

/**
 * Registration: makes an account from an email and a password and signs it in. The profile
 * (Users/&lt;uid&gt;) is made afterwards with a generated username, through addUserToDatabase.
 */
public class RegistrationPassword extends BaseActivity {

    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;
    public TextInputLayout passwordLayout;
    public TextInputEditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_password);
        // The four input fields are bound here, and register reads them, so register depends on
        // onCreate having run first.
        emailLayout = findViewById(R.id.registration_email_layout);
        emailInput = findViewById(R.id.registration_email);
        passwordLayout = findViewById(R.id.registration_password_layout);
        passwordInput = findViewById(R.id.registration_password);
        ImageButton backButton = findViewById(R.id.registration_back);
        Button registerButton = findViewById(R.id.registration_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, without creating an account.
                finish();
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    public void register() {
        // Only the email is trimmed; the password is kept exactly as typed, so " abc" stays four
        // characters.
        final String email = emailInput.getText().toString().trim();
        final String password = passwordInput.getText().toString();
        // Both errors are cleared first, so a message from an earlier attempt disappears once its
        // field is filled. With both fields empty, only the email error appears because of the
        // early return.
        emailLayout.setError(null);
        passwordLayout.setError(null);
        if (email.isEmpty()) {
            emailLayout.setError(getString(R.string.signin_email_required));
            return;
        }
        if (password.isEmpty()) {
            passwordLayout.setError(getString(R.string.password_required));
            return;
        }
        LoginActual.hideKeyboard(this, passwordInput);

        final DialogWarte waitDialog = new DialogWarte(this);
        waitDialog.createAndShow();
        // The call is asynchronous, so register returns at once and the result arrives in
        // onComplete; email and password are final so the listener can use them.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // The dialog is dismissed before either branch, so it closes on success
                        // and on failure alike.
                        waitDialog.dismiss();
                        if (task.isSuccessful()) {
                            LoginActual.onSignedIn(RegistrationPassword.this, email, password);
                        } else {
                            // On failure, the task's exception is passed on unchanged, and the
                            // typed text stays in the fields for another try.
                            LoginActual.showSignInError(RegistrationPassword.this, task.getException());
                        }
                    }
                });
    }

    /**
     * Makes the user's profile under Users/&lt;uid&gt; and reserves the username in UsernameList,
     * keyed as the lookups read it (lowercased, "." stored as "@"), with the uid as value.
     */
    public static void addUserToDatabase(String username, String uid) {
        UserProfile profile = new UserProfile();
        profile.setUserID(uid);
        profile.setUsername(username);
        profile.setFullName("");
        profile.setProfilePhoto("");
        profile.setBio("");
        // The join time is stored as milliseconds since the epoch; full name, photo and bio start
        // out empty.
        profile.setTimestampJoined(System.currentTimeMillis());
        // Both writes start without a completion listener, so this method returns before they
        // finish and reports no failure.
        Home.getRootReference().child("Users").child(uid).setValue(profile);
        // For example, the username "John.Doe" is reserved under the key "john@doe".
        Home.getRootReference().child("UsernameList")
                .child(username.toLowerCase().replace(".", "@")).setValue(uid);
    }
}
