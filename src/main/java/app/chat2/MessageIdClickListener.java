/*
 * Click listener that opens the report flow for one message. It builds a report key from the
 * static ChatMessageAdapter.chatKey, a fixed separator and the message ID. It hands
 * FragmentLauncher.show that key, the sender ID, the adapter's moderator flag, the constant 4 and
 * a callback. When the callback is invoked, it runs ReportFragment.checkReportCountAndMute for the
 * sender.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

import app.callbacks.SimpleCallback;
import app.moderation.FragmentLauncher;
import app.moderation.ReportFragment;

/** Shows the report screen for the message and passes a callback that checks the sender's report count. */
public final class MessageIdClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final ChatNachrichtBasisklasse message;

    public MessageIdClickListener(ChatMessageAdapter holder, ChatNachrichtBasisklasse message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String messageId = message.getMessageID();
        String reportKey = androidx.browser.browseractions.a_2.e(ChatMessageAdapter.chatKey, "_&%&_", messageId);

        // The sender ID is resolved once here and shared by the callback and the launcher call.
        String senderId = holder.senderIdOf(message);
        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                ReportFragment.checkReportCountAndMute(holder.activity, senderId, null);
            }
        };

        FragmentLauncher.show(holder.activity, reportKey, callback, false, 4, holder.isModerator, senderId);
    }
}
