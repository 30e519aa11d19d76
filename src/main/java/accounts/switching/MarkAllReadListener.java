package accounts.switching;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.ChatSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Clears unread counters for every chat thread under the snapshot, then closes the wait dialog and
 * confirms.
 */
public final class MarkAllReadListener implements ValueEventListener {
    public final DialogWarte waitDialog;
    public final ChatSettings chatSettings;

    public MarkAllReadListener(ChatSettings chatSettings, DialogWarte warte) {
        this.chatSettings = chatSettings;
        this.waitDialog = warte;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        // With no data the wait dialog is never dismissed here.
        if (!value.exists()) {
            return;
        }

        for (DataSnapshot snap : value.getChildren()) {
            String threadId = snap.getKey();
            // The per-user new-message count is removed for every thread, before and regardless of
            // the user1/user2 check.
            Home.getRootReference().child("Chats_AnzahlNeue").child(Home.getCurrentUserId()).child(threadId).removeValue();

            boolean user1 = false;
            boolean user2 = false;

            user1 = threadId.contains(Home.getCurrentUserId() + "_");
            // user1 means the id contains the current id followed by "_", user2 means "_" followed
            // by it. The side found picks which counter field is reset.
            user2 = threadId.contains(android.support.v4.media.c_2.i("_").append(Home.getCurrentUserId()).toString());

            // ids matching both patterns are skipped
            if (user1 && user2) {
                user1 = false;
                user2 = false;
            }

            if (user1 || user2) {
                if (user1) {
                    // -1 is written, not 0, to the chosen countNewMessages field.
                    android.support.v4.media.b_2.b("ChatUebersicht", threadId, "countNewMessagesUser1").setValue(-1);
                } else {
                    android.support.v4.media.b_2.b("ChatUebersicht", threadId, "countNewMessagesUser2").setValue(-1);
                }
            }
        }

        // The null check is on chatSettings, but waitDialog is dismissed unguarded.
        if (this.chatSettings != null) {
            this.waitDialog.dismiss();
            ToastUsus.showMessage(this.chatSettings, this.chatSettings.getString(R.string.MarkAllAsRead_done_hint));
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
        if (this.chatSettings != null) {
            this.waitDialog.dismiss();
            ToastUsus.showMessage(this.chatSettings, this.chatSettings.getString(R.string.error_occurred));
        }
    }
}
