/*
 * Forwards the selected messages to another chat. The text is built as in copying: directly for
 * one selected message, or through a three-format dialog for several. A callback then opens
 * ChatOverviewFragment over the content area so the user can pick a target. On a pick, a new
 * MessageActivity is started for that chat with the text in the "ForwardedMessage" extra, and this
 * activity finishes. The extras depend on whether the target is the global chat, a ChatOverview or
 * a GroupLastMessage.
 */
package app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.CommentCallback;
import app.models.ChatOverviewEntry;
import app.chat3.ChatOverviewFragment;
import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;

public final class ForwardMessageClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public ForwardMessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Receives the built text. Choosing the target happens later, when the fragment calls the
        // inner callback.
        final CommentCallback callback = new CommentCallback() {
            @Override
            public void einfachesCallback(final Object result) {
                final String forwardedMessage = result.toString();

                // The fragment invokes this with the ChatOverviewEntry the user picked.
                app.callbacks.SimpleCallback2 chatUebersichtCallback = new app.callbacks.SimpleCallback2() {
                    @Override
                    public void einfachesCallback(Object result1) {
                        ChatOverviewEntry chatOverviewEntry = (ChatOverviewEntry) result1;

                        ChatItem chatUebersichtBasisklasse = chatOverviewEntry.getChatUebersichtBasisklasse();
                        String id = chatOverviewEntry.getId();
                        String finalMessage = forwardedMessage;

                        // The global chat is recognised by its id alone and is tested before the
                        // type checks. It passes that id as both userid and chatuebersicht_id.
                        if (id.equals("GLOBAL_CHAT_ID")) {
                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("userid", id);
                            intent.putExtra("chatuebersicht_id", id);
                            intent.putExtra("ForwardedMessage", finalMessage);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (chatUebersichtBasisklasse instanceof ChatOverview) {
                            ChatOverview c = (ChatOverview) chatUebersichtBasisklasse;
                            // This picks the other participant. With user1 = "a", user2 = "b" and
                            // myUid = "b", userid becomes "a".
                            String userid = c.getUserID1().equals(activity.myUid) ? c.getUserID2() : c.getUserID1();

                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("userid", userid);
                            intent.putExtra("chatuebersicht_id", ChatOverview.getUebersichtID(c));
                            // isMeUser1 is worked out from c, so it reflects the target chat.
                            intent.putExtra("isMeUser1", c.getUserID1().equals(activity.myUid));
                            // Both chatOK flags are copied unchanged from the target overview into
                            // the new activity.
                            intent.putExtra("chatOK1", c.isChatOK1());
                            intent.putExtra("chatOK2", c.isChatOK2());
                            intent.putExtra("ForwardedMessage", finalMessage);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (chatUebersichtBasisklasse instanceof GroupLastMessage) {
                            GroupLastMessage g = (GroupLastMessage) chatUebersichtBasisklasse;

                            // Group targets pass the group id and istChatGruppe = true, with no
                            // userid extra.
                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("chatuebersicht_id", g.getGroupID());
                            intent.putExtra("istChatGruppe", true);
                            intent.putExtra("ForwardedMessage", finalMessage);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity != null) {
                            ToastUsus.showError(activity);
                        }
                    }
                };

                // The callback is set as a field on the fragment rather than in the Bundle. Only
                // the title travels in the arguments.
                ChatOverviewFragment fragment = new ChatOverviewFragment();
                fragment.callback = chatUebersichtCallback;
                Bundle args = new Bundle();
                args.putString("title", activity.getString(R.string.ForwardToThreeDots));
                fragment.setArguments(args);

                // The fragment manager comes from the static MessageActivity.instance, not from
                // the activity field.
                FragmentManager fragmentManager = MessageActivity.instance.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The four resources are, in order, the enter, exit, pop-enter and pop-exit
                // animations.
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_hochschieb_search,
                        R.anim.empty,
                        R.anim.empty,
                        R.anim.fade_out_runterschieb_search);
                // Adding to android.R.id.content overlays the whole activity content. The
                // back-stack entry lets Back remove the picker with the pop-exit animation.
                fragmentTransaction.add(android.R.id.content, fragment, ChatOverviewFragment.class.getName());
                fragmentTransaction.addToBackStack(ChatOverviewFragment.class.getName());
                fragmentTransaction.commit();

                // The selection is cleared as soon as the picker opens, before any target is
                // chosen.
                activity.clearSelectedMessages();
                activity.animateSelectionSwitch();
            }
        };

        // a single selected message is forwarded directly, several let the user pick the format
        if (activity.messageAdapter.selectedIds.size() == 1) {
            callback.einfachesCallback(activity.buildCopyText(false, false));
            return;
        }

        // The three buttons use the same buildCopyText flag pairs as copying: text only, with
        // usernames, and with usernames and timestamps.
        final DialogThreeButtonsUntereinander dialog = new DialogThreeButtonsUntereinander(
                activity,
                "",
                activity.getString(R.string.Forward),
                activity.getString(R.string.OnlyText),
                activity.getString(R.string.WithUsernames),
                activity.getString(R.string.WithUsernamesAndTimestamps),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        String text = activity.buildCopyText(false, false);
                        callback.einfachesCallback(text);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = activity.buildCopyText(true, false);
                        callback.einfachesCallback(text);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = activity.buildCopyText(true, true);
                        callback.einfachesCallback(text);
                    }
                });
        dialog.createAndShow();
    }
}
