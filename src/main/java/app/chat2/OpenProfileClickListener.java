/*
 * Opens UserProfileActivity for the sender of a chat message.
 */
package app.chat2;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final ChatMessageAdapter host;
    public final ChatNachrichtBasisklasse message;

    public OpenProfileClickListener(ChatMessageAdapter chatMessageAdapter, ChatNachrichtBasisklasse chatNachrichtBasisklasse) {
        this.host = chatMessageAdapter;
        this.message = chatNachrichtBasisklasse;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.context, UserProfileActivity.class);
        // The sender id comes from the host adapter's senderIdOf and is passed under the key
        // SearchedUserid.
        intent.putExtra("SearchedUserid", host.senderIdOf(message));
        host.context.startActivity(intent);
    }
}
