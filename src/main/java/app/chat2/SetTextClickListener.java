/*
 * On click, puts a fixed text into MessageActivity's static reply field and then calls its static
 * showKeyboard.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class SetTextClickListener implements View.OnClickListener {
    public final String text;

    @Override
    public final void onClick(View v) {
        // The text replaces whatever the reply field held before rather than being appended to it.
        MessageActivity.replyMessageView.setText(text);
        MessageActivity.showKeyboard();
    }

    // Constructor-Parameterzufuhr
    public SetTextClickListener(String text) {
        this.text = text;
    }
}
