/*
 * Click handler that opens the EditMessage activity for one chat message. It passes the message
 * id, the adapter's static chatKey and whether the chat counts as one-to-one.
 */
package app.chat2;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.EditMessage;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class EditMessageClickListener implements View.OnClickListener {

    public final ChatMessageAdapter owner;
    public final ChatNachrichtBasisklasse message;

    public EditMessageClickListener(ChatMessageAdapter owner, ChatNachrichtBasisklasse message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        //is Group-Chat or one-to-one-Chat
        final boolean istEinzelChat = !owner.isModerator && !owner.isGroupChat;

        //open edit-message Activity
        final Intent intent = new Intent(owner.context, EditMessage.class);
        intent.putExtra("messageID", message.getMessageID());
        intent.putExtra("chatID", ChatMessageAdapter.chatKey);
        // istEinzelChat is true only when the adapter is in neither moderator nor group mode; for
        // example, isGroupChat true gives false.
        intent.putExtra("istEinzelChat", istEinzelChat);
        owner.context.startActivity(intent);
    }
}
