/*
 * Makes the sender of a message a group admin after a confirmation dialog. The constructor
 * captures the adapter's static chatKey and the message's sender id. Confirming writes 1 to that
 * user's entry under ChatGruppen, then chatKey, then Mitglieder, and shows a success toast.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class MakeAdminClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final String chatKey;
    public final String userKey;

    @Override
    public final void onClick(View view) {
        View.OnClickListener adminListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // setValue is only issued here, and the toast below follows at once without
                // waiting for the write to finish.
                Home.getRootReference().child("ChatGruppen").child(chatKey).child("Mitglieder").child(userKey).setValue(1);
                ToastUsus.showSuccessToast(owner.activity, owner.context.getString(R.string.ThisUserIsAnAdminNow));
            }
        };
        // Only the yes button gets a listener, and cancel is passed null.
        new DialogTwoButtons(owner.context, "", owner.context.getString(R.string.MakeThisUserAdmin), owner.context.getString(R.string.cancel), owner.context.getString(R.string.yes), null, adminListener).createAndShow();
    }

    public MakeAdminClickListener(ChatMessageAdapter owner, ChatNachrichtBasisklasse message) {
        this.owner = owner;
        // The static key is read once, so a later change to ChatMessageAdapter.chatKey does not
        // affect an existing listener.
        this.chatKey = ChatMessageAdapter.chatKey;
        this.userKey = owner.senderIdOf(message);
    }
}
