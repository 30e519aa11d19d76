/*
 * Ends the session when the watched node exists. It shows a one-button dialog with the banned text
 * and closes the task when OK is pressed, or else 10 seconds later. A missing node or a cancelled
 * read does nothing.
 */
package app.home.listeners;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class BannedListener implements ValueEventListener {
    public final Home home;

    public BannedListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // The OK handler and the timer below both call finishAndRemoveTask, so whichever comes
            // first ends the task.
            DialogOneButton dialogOneButton = new DialogOneButton(this.home, home.getString(R.string.YouAreBanned), "", home.getString(R.string.ok_caps), new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    BannedListener.this.home.finishAndRemoveTask();
                }
            }, false);
            dialogOneButton.createAndShow();
            // Posted regardless of the dialog, so ignoring the dialog does not keep the session
            // open.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    BannedListener.this.home.finishAndRemoveTask();
                }
            }, 10000);
        }
    }
}
