/*
 * Asks for confirmation before banning the inspected user, then sends the ban through
 * ModerationHelper.checkDailyLimit with action code 7. The ban marks the user under BannedUsers.
 * Only after that write succeeds does it store the profile, blank the public profile fields, log
 * the action and hide the ban button. A wait dialog covers the write and closes whether the write
 * succeeds or fails.
 */
package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

/**
 * The screen showing the user serves as the context for dialogs, toasts and strings, and its
 * actionTaken flag is set after a ban.
 */
public final class BanUserClickListener implements View.OnClickListener {
    public final NutzerLupe userLupe;

    public BanUserClickListener(NutzerLupe lupe) {
        super();
        this.userLupe = lupe;
    }

    @Override
    public void onClick(View v) {

        // CHECK FOR DAILY LIMIT AND INITIALIZE DIALOG
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view3) {

                // The following we execute if the final security check was passed successfully
                SimpleCallback banAction = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {

                        // Shown before the write starts and dismissed first in onComplete, so it
                        // closes on failure too.
                        DialogWarte dialog = new DialogWarte(userLupe);
                        dialog.createAndShow();

                        // ban user

                        Home.getDatabaseRoot()
                                .child("BannedUsers")
                                .child(userLupe.userId)
                                .setValue(true)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        dialog.dismiss();
                                        // Everything below runs only on success, so a failed ban
                                        // leaves the profile untouched and shows an error toast
                                        // instead.
                                        if (task.isSuccessful()) {

                                            // Skipped when no profile was loaded; otherwise the
                                            // profile object is written before the public fields
                                            // are blanked below.
                                            if (userLupe.profile != null) {
                                                android.support.v4.media.b_2.b("WacheZentrum", "Truhe", "Users")
                                                        .child(userLupe.profile.getUserID())
                                                        .setValue(userLupe.profile);
                                            }

                                            // One ban produces two log entries: code 16 here and
                                            // code 7 after the profile is cleared.
                                            ModerationHelper.logModerationAction(16, userLupe.userId);

                                            // Each field is a separate write that is not awaited.
                                            // The name gets the localized deleted-user string,
                                            // while the other fields become empty.
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("bio").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("fullName").setValue(userLupe.getString(R.string.deleted_username));
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("instaUsername").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("tiktokUsername").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("twitterUsername").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("ytLink").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("website").setValue("");
                                            Home.getRootReference().child("Users").child(userLupe.userId).child("profilePhoto").setValue("");

                                            ToastUsus.show(userLupe, userLupe.getString(R.string.userbanned));
                                            // Hiding the button stops a second ban from being
                                            // started on this screen.
                                            userLupe.binding.banButton.setVisibility(View.GONE);

                                            ModerationHelper.logModerationAction(7, userLupe.userId);
                                            userLupe.actionTaken = true;
                                        } else {
                                            ToastUsus.showError(userLupe);
                                        }
                                    }
                                });
                    }
                };


                // As the third argument, the ban becomes the callback that runs when the limit
                // allows it, or at once for moderators and hub moderators. The null means nothing
                // extra runs when the action is refused.
                ModerationHelper.checkDailyLimit(userLupe, 7, banAction, null);
            }
        };

        // Only the yes button gets a listener, and that listener starts the limit check; the
        // cancel button gets none.
        new DialogTwoButtons(userLupe, "",
                userLupe.getString(R.string.banuser_from_network),
                userLupe.getString(R.string.cancel),
                userLupe.getString(R.string.yes),
                null, onClick).createAndShow();
    }
}
