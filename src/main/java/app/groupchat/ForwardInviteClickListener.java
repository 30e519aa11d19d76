/*
 * Lets the user forward a group invite link into one of their chats. A click stacks a
 * ChatOverviewFragment over the screen with a callback. When a chat entry is picked, the callback
 * makes one read of the value reached through ChatGruppen, the group id, Infos and Name, and
 * builds the invite text from the app name, that name and the link. It then opens MessageActivity
 * with the text as initMessage. The extras passed depend on the kind of entry picked: the global
 * chat, a one-to-one ChatOverview, or a GroupLastMessage group.
 */
package app.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback2;
import app.chat3.ChatOverviewFragment;
import app.models.ChatOverviewEntry;
import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;

public final class ForwardInviteClickListener implements View.OnClickListener {
    public final ActivityGroupInfo activity;
    public final String groupLink;

    public ForwardInviteClickListener(ActivityGroupInfo activity, String groupLink) {
        this.activity = activity;
        this.groupLink = groupLink;
    }

    @Override
    public final void onClick(View view) {
        if (activity == null) {
            return;
        }

        // Runs when a chat is chosen in the fragment; the argument is cast to ChatOverviewEntry,
        // so any other type throws ClassCastException.
        SimpleCallback2 weiterleitenCallback = new SimpleCallback2() { @Override public void einfachesCallback(Object chatItem) {
            ChatOverviewEntry chatUebersicht = (ChatOverviewEntry) chatItem;
            ChatItem intentBasisKlasse = chatUebersicht.getChatUebersichtBasisklasse();
            String intentID;
            intentID = chatUebersicht.getId();

            String newChatID = intentID;
            android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId,
                    "Infos", "Name").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (activity == null) {
                        return;
                    }

                    String chatName = null;
                    if (dataSnapshot.exists()) {
                        chatName = dataSnapshot.getValue().toString();
                    }
                    // A missing name ends the flow with a generic error toast, and no chat is
                    // opened.
                    if (chatName == null) {
                        if (activity != null) {
                            ToastUsus.showGenericError(activity);
                        }
                        return;
                    }

                    // The format string receives, in this order, the app name, the group name and
                    // the invite link.
                    String message = String.format(activity.getString(R.string.GroupInvitationLink_invite_string),
                            activity.getString(R.string.app_name), chatName, groupLink);

                    // The global chat is recognised by its fixed id, which goes into both userid
                    // and chatuebersicht_id.
                    if (newChatID.equals("GLOBAL_CHAT_ID")) {
                        Intent intent = new Intent(activity, MessageActivity.class);
                        intent.putExtra("userid", newChatID);
                        intent.putExtra("chatuebersicht_id", newChatID);
                        intent.putExtra("initMessage", message);
                        activity.startActivity(intent);
                    } else {
                        if (intentBasisKlasse instanceof ChatOverview) {
                            ChatOverview neu = (ChatOverview) intentBasisKlasse;
                            String otherUserID;
                            // The other participant is whichever of the two ids is not the current
                            // user: if userID1 equals the current user, userID2 is used, and
                            // otherwise userID1.
                            if (neu.getUserID1().equals(Home.getCurrentUserId())) {
                                otherUserID = neu.getUserID2();
                            } else {
                                otherUserID = neu.getUserID1();
                            }
                            // Tells MessageActivity which side of the one-to-one overview the
                            // current user is on, passed along with both chatOK flags.
                            boolean isMeUser1 = neu.getUserID1().equals(Home.getCurrentUserId());
                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("userid", otherUserID);
                            intent.putExtra("chatuebersicht_id", ChatOverview.getUebersichtID(neu));
                            intent.putExtra("isMeUser1", isMeUser1);
                            intent.putExtra("chatOK1", neu.isChatOK1());
                            intent.putExtra("chatOK2", neu.isChatOK2());
                            intent.putExtra("initMessage", message);
                            activity.startActivity(intent);
                        } else if (intentBasisKlasse instanceof GroupLastMessage) {
                            String groupID = ((GroupLastMessage) intentBasisKlasse).getGroupID();
                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("chatuebersicht_id", groupID);
                            intent.putExtra("istChatGruppe", true);
                            intent.putExtra("initMessage", message);
                            activity.startActivity(intent);
                        } else {
                            if (activity != null) {
                                ToastUsus.showGenericError(activity);
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    if (activity == null) {
                        return;
                    }
                    // A failed name read shows the loading-failed message instead of opening a
                    // chat.
                    ToastUsus.showError(activity,
                            activity.getString(R.string.loading_failed));
                }
            });
        }};
        ChatOverviewFragment chatUebersichtFragment = new ChatOverviewFragment();
        chatUebersichtFragment.callback = weiterleitenCallback;
        // The fragment receives the forward-to heading under the "title" key.
        Bundle args1 = new Bundle();
        args1.putString("title", activity.getString(R.string.ForwardToThreeDots));
        chatUebersichtFragment.setArguments(args1);
        FragmentTransaction ft2 =
                activity.getSupportFragmentManager().beginTransaction();
        // Arguments follow FragmentTransaction's enter, exit, pop-enter, pop-exit order.
        ft2.setCustomAnimations(
                R.anim.fade_in_hochschieb_search, R.anim.empty, R.anim.empty,
                R.anim.fade_out_runterschieb_search);
        // The fragment is added on top of the content view rather than replacing it, and is tagged
        // with its class name; the back-stack entry lets Back remove it again.
        ft2.add(android.R.id.content, chatUebersichtFragment,
                ChatOverviewFragment.class.getName());
        ft2.addToBackStack(ChatOverviewFragment.class.getName());
        ft2.commit();
    }
}
