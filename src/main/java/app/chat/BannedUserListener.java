/*
 * Locks a banned user out of the chat screen when the watched database location has any value. If
 * the snapshot exists, it shows a one-button ban dialog and closes the activity's task when OK is
 * tapped. It also schedules a second close ten seconds later, so the screen closes even if the
 * dialog is never answered.
 */
package app.chat;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class BannedUserListener implements ValueEventListener {
    public final MessageActivity activity;

    public BannedUserListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing node means no ban, so the chat stays usable and no timer is scheduled.
        if (snapshot.exists()) {
            View.OnClickListener positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finishAndRemoveTask();
                }
            };
            final DialogOneButton dialog = new DialogOneButton(
                    activity,
                    activity.getString(R.string.YouAreBanned),
                    "",
                    activity.getString(R.string.ok_caps),
                    positiveListener,
                    false);
            dialog.createAndShow();
            // The delay is 10 * 1000 = 10,000 ms. The no-argument Handler posts to the calling
            // thread's Looper, and Firebase delivers value events on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finishAndRemoveTask();
                }
            }, 10 * 1000);
        }
    }

    /**
     * Read errors are ignored, so a failed read leaves the user in the chat.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
