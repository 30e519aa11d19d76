/*
 * Confirms the current user's password by signing in again with their email before the
 * rights-infringement flow continues. A non-empty trimmed password starts a Firebase
 * email/password sign-in while a DialogWarte is shown and the keyboard is hidden. The asynchronous
 * result either calls proceed on the activity or shows an error text in a DialogOneButton. An
 * empty field instead marks the password input with an error and sends nothing.
 */
package app.moderation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.FirebaseUser;
import com.evrovan.media.odomamedia.report.ReportRightsInfringement;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.nnkphbs.patriots.R;

public final class PasswordSignInClickListener implements View.OnClickListener {
    public final FirebaseAuth auth;
    public final FirebaseUser user;
    public final ReportRightsInfringement activity;

    public PasswordSignInClickListener(ReportRightsInfringement reportRightsInfringement, FirebaseUser firebaseUser, FirebaseAuth firebaseAuth) {
        this.activity = reportRightsInfringement;
        this.user = firebaseUser;
        this.auth = firebaseAuth;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means a field holding only spaces counts as empty and takes the error path at
        // the end.
        final String trim = activity.binding.passwordLayout.getEditText().getText().toString().trim();
        activity.binding.agreeCheckBox.setError(null);
        if (!trim.isEmpty()) {
            // The email comes from the FirebaseUser given at construction, so the typed password
            // is checked against that account.
            String email = user.getEmail();
            final DialogWarte dialogWarte = new DialogWarte(activity);
            dialogWarte.createAndShow();
            activity.binding.passwordLayout.getEditText().clearFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.binding.passwordLayout.getEditText().getWindowToken(), 0);
            auth.signInWithEmailAndPassword(email, trim).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public final void onComplete(@NonNull Task<AuthResult> task) {
                    // The wait dialog is dismissed before any branch runs, so no outcome leaves it
                    // on screen.
                    dialogWarte.dismiss();
                    if (task.isSuccessful()) {
                        activity.proceed();
                        return;
                    }
                    dialogWarte.dismiss();
                    String string;
                    Exception exception = task.getException();
                    // A multi-factor exception means the password was accepted but a second factor
                    // is still required; this branch treats that as success and proceeds.
                    if (exception instanceof FirebaseAuthMultiFactorException) {
                        activity.proceed();
                        return;
                    }
                    // Firebase auth errors are turned into text from their error code by
                    // LoginActual.getMessageFromErrorCode. Any other exception gets the generic
                    // login error string.
                    if (exception instanceof FirebaseAuthException) {
                        exception.printStackTrace();
                        string = LoginActual.getMessageFromErrorCode(((FirebaseAuthException) exception).getErrorCode(), activity);
                    } else {
                        string = activity.getString(R.string.loginerror_default_error);
                        exception.printStackTrace();
                    }
                    new DialogOneButton(activity, "", string, activity.getString(R.string.ok_caps), null, false).createAndShow();
                }
            });
            return;
        }
        // Reached only when the trimmed password is empty, before any request or dialog is
        // started.
        activity.binding.passwordLayout.setErrorEnabled(true);
        activity.binding.passwordLayout.setError(activity.getString(R.string.password_required));
    }
}
