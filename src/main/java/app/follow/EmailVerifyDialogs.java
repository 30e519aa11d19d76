/*
 * Builds the email verification prompt: a three-button dialog to resend the mail, open
 * troubleshooting, or acknowledge. The troubleshooting button opens a second, two-button dialog
 * whose buttons open the NewEmail screen or dismiss. The resend, acknowledge and both
 * troubleshooting buttons each run the optional callback, so the caller learns when the user has
 * made a choice.
 */
package app.follow;

import android.content.Context;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public final class EmailVerifyDialogs {

    public static void showVerifyEmailDialog(Context context, boolean showVerifyEmailDesc, SimpleCallback callback) {
        // Without a context no strings or dialogs can be made, so nothing is shown and the
        // callback is not run.
        if (context == null) {
            return;
        }

        FirebaseAuth auth = FirebaseAuth.getInstance();

        View.OnClickListener resendVerificationEmail = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a signed-in user, since the mail is sent for FirebaseAuth's current
                // user.
                auth.getCurrentUser().sendEmailVerification();
                ToastUsus.b(Home.instance, context.getString(R.string.email_sent));
                if(callback != null) {
                    callback.einfachesCallback();
                }
            }
        };

        View.OnClickListener showTroubleshootingDialog = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context == null) {
                    return;
                }
                // Both troubleshooting buttons also run the callback, so the caller hears back
                // whichever one is pressed.
                View.OnClickListener goToSettings = new OpenNewEmailListener(context, callback);
                View.OnClickListener doNothing = new DismissClickListener(callback);

                DialogTwoButtonsUntereinander d = new DialogTwoButtonsUntereinander(
                        context,
                        context.getString(R.string.Troubleshooting),
                        context.getString(R.string.troubleshooting_email_verify),
                        context.getString(R.string.OpenEmailSettings),
                        context.getString(R.string.cancel),
                        goToSettings,
                        doNothing,
                        false
                        );
                d.setAlignTextLeft(true);
                d.createAndShow();
            }
        };

        // The acknowledge button only runs the callback.
        View.OnClickListener doNothing2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null) {
                    callback.einfachesCallback();
                }
            }
        };

        // The description stays empty unless showVerifyEmailDesc is true, so the dialog can show
        // just its title.
        String desc = "";
        if(showVerifyEmailDesc) {
            desc = context.getString(R.string.please_verify_email_desc_continue);
        }

        DialogThreeButtonsUntereinander d2 = new DialogThreeButtonsUntereinander(
                context,
                context.getString(R.string.please_verify_email),
                desc,
                context.getString(R.string.resend_verify_mail),
                context.getString(R.string.HavingProblems),
                context.getString(R.string.ok_caps),
                resendVerificationEmail,
                showTroubleshootingDialog,
                doNothing2, false
        );

        d2.createAndShow();
    }

}
