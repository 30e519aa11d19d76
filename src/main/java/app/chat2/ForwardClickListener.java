/*
 * Lets the user forward a chat message to another chat. A click opens a chat picker
 * (ChatOverviewFragment) over the whole screen, titled from a string resource. When the user picks
 * an entry, the callback builds a MessageActivity intent with the forwarded text and the image,
 * video and thumbnail URLs, starts it and finishes the current activity. There are three kinds of
 * target: the global chat id, a one-to-one ChatOverview and a GroupLastMessage; any other entry
 * shows an error toast. Context, activity and current user id all come from the shared
 * ChatMessageAdapter host.
 */
package app.chat2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.SimpleCallback2;
import app.chat3.ChatOverviewFragment;
import app.models.ChatOverviewEntry;
import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class ForwardClickListener implements View.OnClickListener {
    public final ChatMessageAdapter host;
    public final ChatNachrichtBasisklasse message;
    public final int position;
    public final String videoUrl;

    public ForwardClickListener(ChatMessageAdapter chatMessageAdapter, ChatNachrichtBasisklasse chatNachrichtBasisklasse, int i, String str) {
        this.host = chatMessageAdapter;
        this.message = chatNachrichtBasisklasse;
        this.position = i;
        this.videoUrl = str;
    }

    @Override
    public final void onClick(View view) {
        // Both are needed: the context builds intents and reads strings, and the activity supplies
        // the fragment manager and is finished later. If either is null, the click is ignored
        // without feedback.
        if (this.host.activity != null && this.host.context != null) {
            ChatOverviewFragment chatOverviewFragment = new ChatOverviewFragment();
            SimpleCallback2 forwardCallback = new SimpleCallback2() {
                @Override
                public void einfachesCallback(Object result) {
                    // The picker must hand back a ChatOverviewEntry; any other result type throws
                    // ClassCastException here.
                    ChatOverviewEntry chatOverviewEntry = (ChatOverviewEntry) result;
                    ChatItem chatUebersichtBasisklasse = chatOverviewEntry.getChatUebersichtBasisklasse();
                    String selectedFriendUserID = chatOverviewEntry.getId();
                    // Only the text is trimmed; the image and thumbnail URLs are passed on exactly
                    // as stored on the message.
                    String forwardedText = ForwardClickListener.this.message.getMessage().trim();
                    String imageUrl = ForwardClickListener.this.message.getImageURL();
                    String thumbnailUrl = ForwardClickListener.this.message.getThmbURL();
                    // The global chat is matched by id before any type check, so it wins even if
                    // its entry is also a ChatOverview. It uses the same id as both userid and
                    // chat id, and it is the only branch that passes the adapter position.
                    if (selectedFriendUserID.equals("GLOBAL_CHAT_ID")) {
                        Intent intent = new Intent(host.context, MessageActivity.class);
                        intent.putExtra("userid", selectedFriendUserID);
                        intent.putExtra("chatuebersicht_id", selectedFriendUserID);
                        intent.putExtra("chatsFragmentRef_Position", ForwardClickListener.this.position);
                        intent.putExtra("ForwardedMessage", forwardedText);
                        intent.putExtra("ForwardedMessageImageURL", imageUrl);
                        intent.putExtra("ForwardedMessageVideoURL", ForwardClickListener.this.videoUrl);
                        intent.putExtra("ForwardedMessageThumbnailURL", thumbnailUrl);
                        host.context.startActivity(intent);
                        host.activity.finish();
                    } else if (chatUebersichtBasisklasse instanceof ChatOverview) {
                        ChatOverview chatOverview = (ChatOverview) chatUebersichtBasisklasse;
                        String otherUserId;
                        // Picks the other participant. Example: users A and B with current user B
                        // gives userID1 A, which is not B, so the partner is A.
                        if (chatOverview.getUserID1().equals(ForwardClickListener.this.host.currentUserId)) {
                            otherUserId = chatOverview.getUserID2();
                        } else {
                            otherUserId = chatOverview.getUserID1();
                        }
                        Intent intent2 = new Intent(host.context, MessageActivity.class);
                        intent2.putExtra("userid", otherUserId);
                        intent2.putExtra("chatuebersicht_id", ChatOverview.getUebersichtID(chatOverview));
                        // "isMeUser1" is taken from the user comparison above.
                        intent2.putExtra("isMeUser1", chatOverview.getUserID1().equals(ForwardClickListener.this.host.currentUserId));
                        intent2.putExtra("chatOK1", chatOverview.isChatOK1());
                        intent2.putExtra("chatOK2", chatOverview.isChatOK2());
                        intent2.putExtra("ForwardedMessage", forwardedText);
                        intent2.putExtra("ForwardedMessageImageURL", imageUrl);
                        intent2.putExtra("ForwardedMessageVideoURL", ForwardClickListener.this.videoUrl);
                        intent2.putExtra("ForwardedMessageThumbnailURL", thumbnailUrl);
                        host.context.startActivity(intent2);
                        host.activity.finish();
                    } else if (chatUebersichtBasisklasse instanceof GroupLastMessage) {
                        GroupLastMessage groupLastMessage = (GroupLastMessage) chatUebersichtBasisklasse;
                        Intent intent3 = new Intent(host.context, MessageActivity.class);
                        intent3.putExtra("chatuebersicht_id", groupLastMessage.getGroupID());
                        // Group targets send no userid extra; only the group id and a true
                        // istChatGruppe flag identify the chat.
                        intent3.putExtra("istChatGruppe", true);
                        intent3.putExtra("ForwardedMessage", forwardedText);
                        intent3.putExtra("ForwardedMessageImageURL", imageUrl);
                        intent3.putExtra("ForwardedMessageVideoURL", ForwardClickListener.this.videoUrl);
                        intent3.putExtra("ForwardedMessageThumbnailURL", thumbnailUrl);
                        host.context.startActivity(intent3);
                        host.activity.finish();
                    } else if (host.activity != null) {
                        ToastUsus.showErrorToast(host.activity);
                    }
                }
            };
            // The callback is set as a field before the fragment is added, so it is in place when
            // the user picks.
            chatOverviewFragment.callback = forwardCallback;
            Bundle bundle = new Bundle();
            String string = this.host.context.getString(R.string.ForwardToThreeDots);
            bundle.putString("title", string);
            chatOverviewFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = this.host.activity.getSupportFragmentManager();
            // If the fragment manager is already destroyed, no picker is shown and the callback
            // never runs.
            if (!supportFragmentManager.isDestroyed()) {
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                // The animations are given in order: enter, exit, pop enter, pop exit.
                beginTransaction.setCustomAnimations(R.anim.fade_in_hochschieb_search, R.anim.empty, R.anim.empty, R.anim.fade_out_runterschieb_search);
                // The picker is added on top of android.R.id.content and put on the back stack
                // under its class name, so Back removes it.
                beginTransaction.add(android.R.id.content, chatOverviewFragment, ChatOverviewFragment.class.getName());
                beginTransaction.addToBackStack(ChatOverviewFragment.class.getName());
                beginTransaction.commit();
            }
        }
    }
}
