/*
 * Jumps from a tapped message to the message it replies to. It finds the target's index in the
 * adapter by reply ID, scrolls MessageActivity's list there and marks it with highlightPosition.
 * It also records the tapped message's ID on the activity's scrollPositionStack. Each failure case
 * shows a toast, and nothing happens unless MessageActivity.instance exists.
 */
package app.chat2;

import android.text.TextUtils;
import android.view.View;

import app.chat4.MessageHolder;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class ReplyClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatNachrichtBasisklasse message;
    public final String replyId;
    public final String replyText;

    public ReplyClickListener(ChatMessageAdapter adapter, ChatNachrichtBasisklasse message, String replyId, ChatMessageAdapter.MessageViewHolder holder, String replyText) {
        this.adapter = adapter;
        this.message = message;
        this.replyId = replyId;
        this.replyText = replyText;
    }
    @Override
    public void onClick(View v) {
        String finalReplyId1 = replyId;
        String FinalReplyText1 = replyText;
        ChatMessageAdapter this_ = adapter;
        ChatNachrichtBasisklasse currentMessage_ = message;

        String id = currentMessage_.getMessageID();

        // The jump runs only when replyText is null or only whitespace. With real reply text, the
        // tap does nothing.
        if ((FinalReplyText1 == null || TextUtils.isEmpty(FinalReplyText1.trim()))) {

            if (MessageActivity.instance != null) {

                // A null or empty reply ID shows the old-version toast and stops.
                if (finalReplyId1 == null || finalReplyId1.isEmpty()) {
                    // Reply ID nicht verfügbar = sehr alte Nachricht versucht
                    // weiterzuleiten
                    ToastUsus.show(this_.activity, this_.context.getString(R.string.ReplyMessageOldVersionError));
                    return;
                }

                // Finde die Position der Nachricht
                int targetPosition = this_.indexOfMessage(finalReplyId1);
                // -1 means the replied-to message is not among the messages loaded in the adapter,
                // so a toast is shown instead of scrolling.
                if (targetPosition == -1) {
                    // verdammt, Message noch nicht geladen (zu alt)
                    ToastUsus.show(this_.activity, this_.context.getString(R.string.ReplyMessageNotYetLoadedError));
                    return;
                }

                // If the target is already highlighted, a second tap does nothing: no scroll, no
                // rebind, no stack entry.
                if (this_.highlightPosition != targetPosition) {

                    MessageActivity.instance.binding.recyclerView.scrollToPosition(targetPosition);

                    this_.highlightPosition = targetPosition;
                    // Rebinds the target row once highlightPosition holds its new value.
                    this_.notifyItemChanged(targetPosition);

                    // The instance is checked again before the stack is used.
                    if (MessageActivity.instance != null) {
                        MessageHolder momentaneAndererFragment = MessageActivity.instance.scrollPositionStack;
                        if (momentaneAndererFragment != null) {
                            // Adds the tapped message's ID, not the target's, and adds it at most
                            // once, so repeated jumps from the same message do not pile up
                            // entries.
                            if (!momentaneAndererFragment.items.contains(id)) {
                                momentaneAndererFragment.items.add(id);
                            }
                        }
                    }

                }
            }
        }
    }
}
