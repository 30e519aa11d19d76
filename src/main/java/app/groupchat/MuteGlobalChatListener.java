/*
 * Mutes the global chat in three steps. First a yes/no dialog asks for confirmation. On yes,
 * GcState.leaveGroup runs with the static MessageActivity instance and chats fragment reference. A
 * done dialog then follows, and its OK button closes this screen with result code 13. Cancel
 * passes null, so nothing is left or closed in that case.
 */
package app.groupchat;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import app.chat4.GcState;

/**
 * Listener zum Stummschalten des globalen Chats.
 */
public final class MuteGlobalChatListener implements View.OnClickListener {
    public final ActivityGroupInfo_GlobalChat chat;

    public MuteGlobalChatListener(ActivityGroupInfo_GlobalChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener onConfirm = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GcState.leaveGroup(MessageActivity.instance, MessageActivity.chatsFragmentRef, chat);
                View.OnClickListener onDone = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Result code 13 with an empty intent is what the starting activity
                        // receives once this screen finishes.
                        chat.setResult(13, intent);
                        chat.finish();
                    }
                };
                new DialogOneButton(chat, "", chat.getString(R.string.Mute_Global_Chat_done), chat.getString(R.string.ok_caps), onDone, false).createAndShow();
            }
        };
        new DialogTwoButtons(chat, chat.getString(R.string.Mute_Global_Chat), "", chat.getString(R.string.cancel), chat.getString(R.string.yes), null, onConfirm).createAndShow();
    }
}
