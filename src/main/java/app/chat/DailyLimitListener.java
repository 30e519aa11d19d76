/*
 * Locks sending while a stored block-until time is still in the future. The node holds a
 * millisecond timestamp. If it lies ahead of the device clock, the limit dialog is shown, the
 * message input is disabled and the send button is hidden.
 */
package app.chat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class DailyLimitListener implements ValueEventListener {
    public final MessageActivity activity;

    public DailyLimitListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // The stored value is read as epoch milliseconds so it can be compared with
            // System.currentTimeMillis.
            long dateUntilWhenUserIsBlocked = dataSnapshot.getValue(Long.class);
            // The comparison is strict. With a stored value of 1,000,000 and now = 999,000, the
            // lock applies; at now = 1,000,000 or later, nothing happens.
            if (System.currentTimeMillis() < dateUntilWhenUserIsBlocked) {
                DialogOneButton dialog = new DialogOneButton(
                        activity,
                        activity.getString(R.string.ReachedDailyChattingLimit),
                        "",
                        activity.getString(R.string.ok_caps),
                        null, false);

                dialog.createAndShow();

                // Once applied, the lock lasts for the life of this screen even after the stored
                // time passes. Nothing here re-enables the input.
                activity.binding.messageInput.setEnabled(false);
                activity.binding.sendButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // Read failures show a generic error toast and leave sending possible.
        ToastUsus.showError(activity);
    }
}
