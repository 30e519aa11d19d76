/*
 * Handles a long press on a chat-list row whose data could not be loaded. After a short vibration
 * it shows a two-button dialog. Confirming removes the chat's entry under the current user in the
 * ChatUebersichtListe node, then shows a deleted or an error toast depending on how the removal
 * task ends. ChatOverviewLoader attaches it from its onCancelled path and passes in the adapter
 * and the chat key.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.VibrationHelper;

public final class ChatDeleteLongClickListener implements View.OnLongClickListener {
    public final ChatListAdapter adapter;
    public final String chatKey;

    @Override
    public final boolean onLongClick(View view) {
        // Without a host activity there is nothing to vibrate, no strings and no window for the
        // dialog, so the press is left unhandled.
        if (adapter.activity == null) return false;
        VibrationHelper.vibrateShort(adapter.activity);

        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Home.getRootReference().child("ChatUebersichtListe").child(Home.getCurrentUserId()).child(chatKey).removeValue().addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(@NonNull Task<Void> task) {
                                // The removal finishes asynchronously, so the activity may be gone
                                // by the time this runs, and the toast needs it.
                                if (adapter.activity == null) return;

                                if (task.isSuccessful()) {
                                    ToastUsus.showDeletedToast(adapter.activity);
                                } else {
                                    ToastUsus.showErrorToast(adapter.activity);
                                }
                            }

                        });
            }
        };

        // Only the delete button is given work here; the cancel button gets no listener.
        final View.OnClickListener cancelListener = null;
        new DialogTwoButtonsUntereinander(adapter.activity, "", adapter.activity.getString(R.string.ChatUebersicht_LoadingFailed_DeleteHint), adapter.activity.getString(R.string.delete), adapter.activity.getString(R.string.cancel), deleteListener, cancelListener).createAndShow();

        // Returning false tells Android the long press was not consumed, even though the dialog
        // was shown.
        return false;
    }

    // Constructor-Parameterzufuhr
    public ChatDeleteLongClickListener(ChatListAdapter adapter, String chatKey) {
        this.adapter = adapter;
        this.chatKey = chatKey;
    }
}
