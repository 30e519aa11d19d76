/*
 * Runs when a chat is picked for forwarding a post from ShareBottomSheet. It builds one text from
 * the post's caption and a path carrying the photo ID, then closes any open MessageActivity. It
 * then starts a new MessageActivity whose extras depend on the entry: the global chat, a
 * one-to-one ChatOverview, or a GroupLastMessage group. Any other entry only shows an error toast.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback2;
import app.models.ChatOverviewEntry;
import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;

public final class ForwardToChatCallback extends SimpleCallback2 {
    public final ShareBottomSheet sheet;

    @Override
    public final void einfachesCallback(Object o) {
        // The argument must be a ChatOverviewEntry; anything else throws ClassCastException.
        ChatOverviewEntry entry = (ChatOverviewEntry) o;

        String txt = sheet.post.getCaption();
        String img = sheet.post.getImagePath();
        String vid = sheet.post.getVideoPath();
        String tmb = sheet.post.getVideoThumbnail();
        String me = Home.getCurrentUserId();

        // Example: photo ID "abc" gives the path "hub/psabc".
        String url = "hub/ps";
        String id = sheet.post.getPhotoID();
        url += id;

        // A null caption becomes empty, so the message is just the path. Caption "Hi" gives "Hi",
        // a newline, then "hub/psabc".
        if (txt == null) {
            txt = "";
        }
        // Beschriftung (falls vorhanden) und Verweis auf den Beitrag
        String message = (!txt.isEmpty() ? txt + "\n" : txt) + url;

        ChatItem baseClass = entry.getChatUebersichtBasisklasse();
        String chatOverviewEntryID = entry.getId();
        // The global chat is matched by ID before the entry's type is checked, so it wins over the
        // instanceof branches.
        boolean istGlobalerChat = chatOverviewEntryID.equals("GLOBAL_CHAT_ID");

        // Einen bereits geöffneten Chat schließen
        try {
            // Finishing the running MessageActivity first leaves only the new one, which receives
            // the forwarded extras. Exceptions here are printed and forwarding continues.
            Activity openChat = MessageActivity.instance;
            if (openChat != null) {
                openChat.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (istGlobalerChat) {
            Intent i = new Intent(sheet.activity, MessageActivity.class);
            i.putExtra("userid", chatOverviewEntryID);
            i.putExtra("chatuebersicht_id", chatOverviewEntryID);
            i.putExtra("ForwardedMessage", message);
            i.putExtra("ForwardedMessageImageURL", img);
            i.putExtra("ForwardedMessageVideoURL", vid);
            i.putExtra("ForwardedMessageThumbnailURL", tmb);
            sheet.activity.startActivity(i);
        }
        else if (baseClass instanceof ChatOverview) {
            ChatOverview chat = (ChatOverview)baseClass;
            // The partner is whichever of the two user IDs is not the current user; if user 1 is
            // the current user, user 2 is used.
            String other = chat.getUserID1().equals(me) ? chat.getUserID2() : chat.getUserID1();
            Intent i = new Intent(sheet.activity, MessageActivity.class);
            i.putExtra("userid", other);
            i.putExtra("chatuebersicht_id", ChatOverview.getUebersichtID(chat));
            i.putExtra("chatOK1", chat.isChatOK1());
            i.putExtra("chatOK2", chat.isChatOK2());
            i.putExtra("ForwardedMessage", message);
            i.putExtra("ForwardedMessageImageURL", img);
            i.putExtra("ForwardedMessageVideoURL", vid);
            i.putExtra("ForwardedMessageThumbnailURL", tmb);
            sheet.activity.startActivity(i);
        }
        else if (baseClass instanceof GroupLastMessage) {
            GroupLastMessage group = (GroupLastMessage)baseClass;
            // Chat Gruppe
            Intent i = new Intent(sheet.activity, MessageActivity.class);
            // Groups pass the group ID as the overview ID with the group flag set and no userid
            // extra.
            i.putExtra("chatuebersicht_id", group.getGroupID());
            i.putExtra("istChatGruppe", true);
            i.putExtra("ForwardedMessage", message);
            i.putExtra("ForwardedMessageImageURL", img);
            i.putExtra("ForwardedMessageVideoURL", vid);
            i.putExtra("ForwardedMessageThumbnailURL", tmb);
            sheet.activity.startActivity(i);
        }
        else {
            BaseActivity context = sheet.activity;
            if (context != null)   ToastUsus.showError(context);
        }
    }

    public ForwardToChatCallback(ShareBottomSheet sheet) {
        super();
        this.sheet = sheet;
    }
}
