/*
 * Asks for confirmation, then bars the user shown in a NutzerLupe screen from the global chat.
 * When the dialog's listener runs, it sets true on the GlobalChat child of that user's node, under
 * the reference d_2.a returns for "UserLimits" and "Blocked". Only after the write completes does
 * it report the outcome to the moderator.
 */
package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class BlockGlobalChatClickListener implements View.OnClickListener {
    public final NutzerLupe lupe;

    public BlockGlobalChatClickListener(NutzerLupe nutzerLupe) {
        this.lupe = nutzerLupe;
    }

    @Override
    public final void onClick(View view) {
        new DialogTwoButtons(lupe, "", lupe.getString(R.string.block_user_from_global_chat_desc), lupe.getString(R.string.cancel),
                lupe.getString(R.string.yes), null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                android.support.v4.media.session.d_2.a("UserLimits", "Blocked")
                        .child(lupe.userId)
                        .child("GlobalChat")
                        .setValue(Boolean.TRUE)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(@NonNull Task<Void> task) {
                                // The moderation log entry, with code 8, is written only when the
                                // database write succeeded, so a failed block shows an error toast
                                // and leaves no log record.
                                if (task.isSuccessful()) {
                                    ToastUsus.showMessage(lupe, lupe.getString(R.string.NutzerLupe_Banned));
                                    ModerationHelper.logModerationAction(8, lupe.userId);
                                } else {
                                    ToastUsus.showError(lupe);
                                }
                            }
                        });
            }
        }).createAndShow();
    }
}
