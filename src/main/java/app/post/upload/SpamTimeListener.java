/*
 * Reads when a spam block began and decides whether posting may continue. A block younger than 30
 * minutes closes the wait dialog and shows a one-button spam notice. A missing or older value
 * passes on to activity.checkSpam(). A cancelled read closes the dialog and shows an error toast.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class SpamTimeListener implements ValueEventListener {
    public final PostActivity activity;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        activity.dismissWaitDialog();
        ToastUsus.showError(activity);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot respSpamSnap) {
        if (respSpamSnap.exists()) {
            // The stored value is cast to long and compared against the device clock. For example,
            // a block set 10 minutes ago gives 600000, which is still blocked.
            long spamBlockedSinceMs = (long) respSpamSnap.getValue();
            long diffMs = System.currentTimeMillis() - spamBlockedSinceMs;
            // blocked for 30 minutes
            if (diffMs < 1800000L) {
                activity.dismissWaitDialog();
                new DialogOneButton(activity, activity.getString(R.string.SpamDetected), activity.getString(R.string.SpamDetected_Desc_Post),
                        activity.getString(R.string.ok_caps), null, false
                ).createAndShow();
                return;
            }
        }
        activity.checkSpam();
    }

    public SpamTimeListener(PostActivity activity) {
        this.activity = activity;
    }
}
