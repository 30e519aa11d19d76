/*
 * Switches to another saved account after the user confirms. Confirming shows a wait dialog, marks
 * the current account offline, registers a last-seen write for when the connection drops, then
 * signs in with the stored email and password. Success hands over to
 * AccountAdapter.showLoggedInDialog; failure dismisses the wait dialog, marks the current account
 * online again, and shows either a two-factor dialog leading to LoginActual or a plain failure
 * message.
 */
package accounts.switching;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.LastSeen;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.nnkphbs.patriots.R;

public final class SwitchAccountClickListener implements View.OnClickListener {
    /**
     * Supplies the activity every dialog, string and intent here is built from.
     */
    public final AccountAdapter account;
    /**
     * Credentials of the target account used for sign-in; the email is also forwarded to
     * LoginActual when a second factor is needed.
     */
    public final String email;
    public final String password;

    public SwitchAccountClickListener(AccountAdapter accountAdapter, String email, String password) {
        this.account = accountAdapter;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onClick(View buttons) {
        View.OnClickListener onPositiveButton = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogWarte waitDialog = new DialogWarte(SwitchAccountClickListener.this.account.activity);
                waitDialog.createAndShow();

                // Read before sign-in starts, so the failure path restores the online flag for
                // this same account.
                String uid_currently_logged_in = Home.getCurrentUserId();

                // Sets false on the reference d_2.a returns for "onlinestatus" and this uid; the
                // failure path sets true on onlinestatus/uid directly.
                android.support.v4.media.session.d_2.a("onlinestatus", uid_currently_logged_in).setValue(false);

                // onDisconnect is queued on the database server and runs when this client's
                // connection drops: ServerValue.TIMESTAMP becomes the server time, and 0 is
                // written instead when last seen is disabled.
                if (LastSeen.isLastSeenEnabled(SwitchAccountClickListener.this.account.activity)) {
                    // ENABLED
                    Home.getRootReference().child("lastseen").child(uid_currently_logged_in).onDisconnect().setValue(ServerValue.TIMESTAMP);
                } else {
                    Home.getRootReference().child("lastseen").child(uid_currently_logged_in).onDisconnect().setValue(0L);
                }


                // Sign-in runs asynchronously; the listener below runs when the task completes, on
                // the main thread by default, so dialogs can be shown from it.
                FirebaseAuth.getInstance().signInWithEmailAndPassword(SwitchAccountClickListener.this.email, SwitchAccountClickListener.this.password)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public final void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // The wait dialog is passed on instead of being dismissed
                                    // here.
                                    AccountAdapter.showLoggedInDialog(SwitchAccountClickListener.this.account.activity, waitDialog, null);
                                } else {
                                    Exception exception = task.getException();

                                    waitDialog.dismiss();

                                    // Undoes the offline mark made before sign-in, since a failed
                                    // sign-in leaves the previous account signed in.
                                    Home.getRootReference().child("onlinestatus").child(uid_currently_logged_in).setValue(true);

                                    // This exception means the password was accepted but a second
                                    // factor is required; continuing opens LoginActual with
                                    // "isAddAccount" true and the email in "isAddAccount_Email".
                                    if (exception instanceof FirebaseAuthMultiFactorException) {
                                        View.OnClickListener continueToMFA = new View.OnClickListener() {
                                            @Override
                                            public final void onClick(View view) {
                                                Intent intent = new Intent(SwitchAccountClickListener.this.account.activity, LoginActual.class);
                                                intent.putExtra("isAddAccount", true);
                                                intent.putExtra("isAddAccount_Email", SwitchAccountClickListener.this.email);
                                                SwitchAccountClickListener.this.account.activity.startActivity(intent);
                                            }
                                        };

                                        new DialogOneButton(SwitchAccountClickListener.this.account.activity, SwitchAccountClickListener.this.account.activity.getString(R.string.two_factor_auth), SwitchAccountClickListener.this.account.activity.getString(R.string.error_occurred_switch_account_2fa), SwitchAccountClickListener.this.account.activity.getString(R.string.continue_string), continueToMFA).createAndShow();
                                    } else {
                                        // regular creds - error handling
                                        new DialogOneButton(SwitchAccountClickListener.this.account.activity, "", SwitchAccountClickListener.this.account.activity.getString(R.string.SwitchingAccountsFailed), SwitchAccountClickListener.this.account.activity.getString(R.string.ok_caps), null, false).createAndShow();
                                    }
                                }
                            }
                        });
            }
        };

        // Nothing happens until the yes button runs onPositiveButton; the cancel button gets no
        // listener.
        new DialogTwoButtons(this.account.activity, "", this.account.activity.getString(R.string.SwitchAccount), this.account.activity.getString(R.string.cancel), this.account.activity.getString(R.string.yes), null, onPositiveButton).createAndShow();
    }
}
