/*
 * Click listener holding one string. Outside the adapter's selection mode, a click passes that
 * string to sendEmojiRain on the static MessageActivity instance.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.evrovan.media.odomamedia.messages.MessageActivity;

/** Passes the clicked text to the open chat screen's emoji rain. */
public final class MentionClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final String text;

    public MentionClickListener(ChatMessageAdapter holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // In selection mode clicks do nothing.
        if (!holder.selectionMode) {
            String msgText = text;
            TextView replyView = MessageActivity.replyMessageView;
            // The call happens only when both static MessageActivity fields are set. Any exception
            // thrown by sendEmojiRain is printed and swallowed.
            try {
                if (MessageActivity.emojiRainLayout != null && MessageActivity.instance != null) {
                    MessageActivity.instance.sendEmojiRain(msgText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
