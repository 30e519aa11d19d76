/*
 * Blocks further sending once the daily chat limit is reached. Any existing snapshot triggers the
 * lock, and the stored value itself is never read.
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

public final class DailyLimitCheckListener implements ValueEventListener {
    public final MessageActivity activity;

    public DailyLimitCheckListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Only the node's presence matters here. Unlike the timestamp-checking listeners, it never
        // compares the value to the current time.
        if (dataSnapshot.exists()) {
            DialogOneButton dialog = new DialogOneButton(
                    activity,
                    activity.getString(R.string.ReachedDailyChattingLimit),
                    "",
                    activity.getString(R.string.ok_caps),
                    null, false);

            dialog.createAndShow();

            // Disabling the input and hiding the send button stops typing and sending on this
            // screen. Nothing in this listener turns them back on.
            activity.binding.messageInput.setEnabled(false);
            activity.binding.sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A failed read only shows an error toast, and the input stays enabled.
        ToastUsus.showError(activity);
    }
}
