/*
 * Scrolls the global chat info screen back to the top of its scroll view when the attached button
 * is clicked.
 */
package app.groupchat;

import android.view.View;
import android.widget.ScrollView;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;

/**
 * Scroll-To-Top-Button in der Info-Activity des globalen Chats.
 */
public final class GlobalChatScrollListener implements View.OnClickListener {
    public final ActivityGroupInfo_GlobalChat chat;

    public GlobalChatScrollListener(ActivityGroupInfo_GlobalChat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View view) {
        // FOCUS_UP targets the top of the scroll content.
        chat.binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
