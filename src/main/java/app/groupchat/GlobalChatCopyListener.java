/*
 * Copies the global chat info screen's copyableText content to the clipboard on a long press. It
 * vibrates first and shows a copied toast afterwards.
 */
package app.groupchat;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.VibrationHelper;

/**
 * Long-Click-Listener zum Kopieren des angezeigten Textes im globalen Chat in die Zwischenablage.
 */
public final class GlobalChatCopyListener implements View.OnLongClickListener {
    public final ActivityGroupInfo_GlobalChat chat;

    public GlobalChatCopyListener(ActivityGroupInfo_GlobalChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onLongClick(View v) {
        VibrationHelper.vibrateMedium(chat);
        ClipboardManager clipboard =
                (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at press time, so it reflects whatever the view shows at that moment.
        String copiedText = chat.binding.copyableText.getText().toString();
        clipboard.setText(copiedText);
        ToastUsus.showCopied(chat);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
