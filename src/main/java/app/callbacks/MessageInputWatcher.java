/*
 * Shows and enables the send button when the message has non-blank text or the open
 * MessageActivity holds selected media. It hides and disables the button when neither is true. The
 * media check reads the static MessageActivity.instance on every text change.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public class MessageInputWatcher implements TextWatcher {

    public ImageButton sendButton;
    public ImageButton attachButton;
    public Context context;

    public MessageInputWatcher(ImageButton sendButton, ImageButton attachButton, Context context) {
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        TextView replyMessageView = MessageActivity.replyMessageView;
        Uri currentMediaUri = null;

        // Any exception while reading the activity is printed and treated as no media, so the
        // decision then rests on the text alone.
        try {
            MessageActivity activity = MessageActivity.instance;
            if(activity != null) {
                currentMediaUri = activity.selectedMediaUri;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if(currentMediaUri == null
                && s.toString().trim().length() <= 0) {

            // The attach button is left as it is here; it is only made visible in the other
            // branch.
            sendButton.setEnabled(false);
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setEnabled(true);
            sendButton.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
