/*
 * Prefills the field with the signed-in account's address. On the keyboard's done action it checks
 * the text and asks Firebase Auth to send the verification email again. The only accepted input is
 * the current address, trimmed and compared without regard to case; anything else puts an error on
 * the input layout and sends nothing. A successful send shows a toast and closes the screen. A
 * failed send shows an error toast and keeps the screen open for another try.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.ui.binding.EmailFormBinding;

/**
 * The account's email address, opened from the email-verification troubleshooting: the user
 * checks the address and sends the verification email to it again (the keyboard's done action).
 */
public class NewEmail extends BaseActivity {

    public EmailFormBinding binding;
    /**
     * Set once in onCreate; submit uses it without a null check, which holds because the
     * done-action listener is attached only after the null case has returned.
     */
    public FirebaseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_email);
        binding = new EmailFormBinding((RelativeLayout) findViewById(R.id.newemail_root),
                (ImageButton) findViewById(R.id.newemail_back),
                (TextInputEditText) findViewById(R.id.newemail_input),
                (TextInputLayout) findViewById(R.id.newemail_layout),
                (ImageButton) findViewById(R.id.newemail_clear));
        user = FirebaseAuth.getInstance().getCurrentUser();
        // No signed-in account means nothing to verify, so the screen closes before any listener
        // is set.
        if (user == null) {
            finish();
            return;
        }
        binding.emailInput.setText(user.getEmail());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also removes any shown error, so no stale message is left over an empty
                // field.
                binding.emailInput.setText("");
                binding.emailLayout.setError(null);
            }
        });
        binding.emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; returning false lets every other action keep its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });
    }

    public void submit() {
        String email = binding.emailInput.getText().toString().trim();
        // Each attempt starts by clearing the previous error, so only the current problem is
        // shown.
        binding.emailLayout.setError(null);
        if (email.isEmpty()) {
            binding.emailLayout.setError(getString(R.string.signin_email_required));
            return;
        }
        // The Firebase Auth stand-in cannot move an account to another address.
        if (!email.equalsIgnoreCase(user.getEmail())) {
            binding.emailLayout.setError(getString(R.string.settings_new_email_change_unavailable));
            return;
        }
        user.sendEmailVerification().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    ToastUsus.showMessage(NewEmail.this, getString(R.string.email_sent));
                    finish();
                } else {
                    ToastUsus.showError(NewEmail.this);
                }
            }
        });
    }
}
