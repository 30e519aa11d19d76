/*
 * On a long press, asks whether to copy the global chat's description and copies it only if the
 * user confirms. Blank text shows no dialog. The text is captured at press time, so the copy holds
 * that snapshot even if the view changes while the dialog is open.
 */
package app.groupchat;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Long-Click-Listener: bietet an, den angezeigten Beschreibungstext des globalen Chats zu kopieren.
 */
public final class GlobalChatCopyTextListener implements View.OnLongClickListener {
    public final ActivityGroupInfo_GlobalChat chat;

    public GlobalChatCopyTextListener(ActivityGroupInfo_GlobalChat chat) {
        this.chat = chat;
    }

    @Override
    public boolean onLongClick(View v) {
        String text = chat.binding.descriptionText.getText().toString();
        // trim() makes text of only spaces or line breaks count as empty, so for example "  "
        // opens no dialog.
        if (text != null && !text.trim().isEmpty()) {
            View.OnClickListener copyClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard =
                            (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                    ToastUsus.showCopied(chat);
                }
            };
            DialogTwoButtons dialog = new DialogTwoButtons(chat, "", chat.getString(R.string.copy_text), chat.getString(R.string.cancel), chat.getString(R.string.yes), new NoOpClickListener(), copyClick);
            dialog.createAndShow();
        }
        // The press is consumed even when no dialog is shown.
        return true;
    }
}
