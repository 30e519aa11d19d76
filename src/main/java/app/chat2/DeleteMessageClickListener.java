/*
 * Asks for confirmation before deleting a chat message, then decides how the deletion may go
 * ahead. The message's sender and users flagged as admin delete directly through
 * ChatMessageAdapter.deleteMessage. Anyone else goes through ModerationHelper.checkDailyLimit with
 * a limit of 3, and the deletion runs from its callback. The dialog's cancel button gets
 * NoOpClickListener, which does nothing.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.moderation.ModerationHelper;

public final class DeleteMessageClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatNachrichtBasisklasse message;
    public final int position;

    @Override
    public final void onClick(View view) {
        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // isCurrentUserAdmin is set asynchronously by FlagReadListener, so this check sees
                // whatever value the adapter holds at the moment of the tap.
                if (owner.senderIdOf(message).equals(owner.currentUserId) || owner.isCurrentUserAdmin) {
                    owner.deleteMessage(message, position);
                } else {
                    SimpleCallback simpleCallback = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            owner.deleteMessage(message, position);
                        }
                    };
                    // Deleting another user's message counts against a daily limit, and the delete
                    // runs only if the helper invokes the callback.
                    ModerationHelper.checkDailyLimit(owner.activity, 3, simpleCallback, null);
                }
            }
        };

        View.OnClickListener cancelListener = new NoOpClickListener();
        // The buttons are passed as cancel first and yes second, and the listeners follow the same
        // order.
        new DialogTwoButtons(owner.context, "", owner.context.getString(R.string.are_you_sure_you_want_to_delete), owner.context.getString(R.string.cancel), owner.context.getString(R.string.yes), cancelListener, deleteListener).createAndShow();
    }

    // Constructor-Parameterzufuhr
    public DeleteMessageClickListener(ChatMessageAdapter owner, ChatNachrichtBasisklasse message, int position) {
        this.owner = owner;
        this.message = message;
        this.position = position;
    }

    /**
     * An explicit listener with an empty body gives the cancel button something to call, rather
     * than null.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // This method is intentionally left blank
        }
    }
}
