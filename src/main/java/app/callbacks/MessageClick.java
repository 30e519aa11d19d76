/*
 * Opens a chat with the profile's user on click, or runs the adapter's click handler instead when
 * the profile is protected.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.chat.ChatKeys;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class MessageClick implements View.OnClickListener {
    public final ProfileGridAdapter holder;

    @Override
    public final void onClick(View v) {
        if (holder.isProtected) {
            SimpleCallback clickHandler = holder.clickHandler;
            if (clickHandler != null) clickHandler.einfachesCallback();
            return;
        }

        // The room id comes from ChatKeys.buildChatId on the current and profile user ids, and is
        // passed with the profile id as extras.
        String roomID = ChatKeys.buildChatId(Home.getCurrentUserId(), holder.userId);

        Intent intent = new Intent(holder.activity, MessageActivity.class);
        intent.putExtra("userid", holder.userId);
        intent.putExtra("chatuebersicht_id", roomID);
        holder.activity.startActivity(intent);
    }

    public MessageClick(final ProfileGridAdapter holder) {
        this.holder = holder;
    }
}
