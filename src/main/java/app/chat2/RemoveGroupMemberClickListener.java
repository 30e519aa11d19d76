/*
 * Removes a message's sender from a group chat after a confirmation dialog. The chat ID and user
 * ID are fixed at construction, the chat ID taken from the static ChatMessageAdapter.chatKey.
 * Confirming decrements the group's memberCount, deletes the chat from the user's overview list
 * and starts three reads under the group's Infos node. Their callbacks decide whether to post a
 * removal hint, remove the membership entry, decrement the public Discover count in Firestore and
 * block the user under the invite link. None of these writes waits for another.
 */
package app.chat2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.hints.HintTextFormatter;

/** Asks for confirmation, then removes the message's sender from the group chat. */
public final class RemoveGroupMemberClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final String chatId;
    public final String userId;

    public RemoveGroupMemberClickListener(ChatMessageAdapter holder, ChatNachrichtBasisklasse message) {
        this.holder = holder;
        // Captured here, so a later change of chatKey does not redirect this removal.
        this.chatId = ChatMessageAdapter.chatKey;
        this.userId = holder.senderIdOf(message);
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An atomic server-side decrement, issued at once and independent of the reads
                // below.
                android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), chatId, "Infos", "memberCount").setValue(ServerValue.increment(-1L));
                android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), chatId, "Infos", "HideJoinedLeftHints").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing flag counts as hiding, so the hint is posted only when
                        // HideJoinedLeftHints exists and is false.
                        boolean wantsToShowLeftMember = !snapshot.exists() ? false : !((Boolean) snapshot.getValue(Boolean.class)).booleanValue();
                        if (wantsToShowLeftMember) {
                            String name = (String) holder.nameCache.get(userId);
                            HintTextFormatter.postRemovedHint(chatId, name);
                        }
                        // Membership is removed in both callbacks, so a failed read of the flag
                        // still removes the member.
                        Home.getRootReference().child("ChatGruppen").child(chatId).child("Mitglieder").child(userId).removeValue();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Home.getRootReference().child("ChatGruppen").child(chatId).child("Mitglieder").child(userId).removeValue();
                    }
                });
                // Deletes this chat from the removed user's overview list right away.
                Home.getRootReference().child("ChatUebersichtListe").child(userId).child(chatId).removeValue();
                android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), chatId, "Infos", "Public").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The Firestore count changes only when Public exists and is true; a
                        // cancelled read skips it.
                        boolean isPublicGroupChat = snapshot.exists() && ((Boolean) snapshot.getValue(Boolean.class)).booleanValue();
                        if (isPublicGroupChat) {
                            // FieldValue.increment applies the -1 atomically; Firestore's update
                            // fails if the Discover document does not exist.
                            Home.getFirestoreCollection().document("Discover").collection("GroupChats").document(chatId).update("memberCount", FieldValue.increment(-1L));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
                android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), chatId, "Infos", "inviteLink").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            Object value = snapshot.getValue();
                            // The stored inviteLink value is turned into a string and passed to
                            // b_2.b with the other path names, and the user is set to true under
                            // the returned reference.
                            android.support.v4.media.b_2.b("GroupInviteLinks", value.toString(), "BlockedUIDs").child(userId).setValue(true);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // The Removed toast appears only when this inviteLink read is cancelled.
                        ToastUsus.show(holder.activity, holder.context.getString(R.string.Removed));
                    }
                });
            }
        };
        // The title is empty, and the null listener and okListener follow the cancel and yes
        // labels in the same order.
        new DialogTwoButtons(holder.context, "", holder.context.getString(R.string.RemoveUserFromGroup),
                holder.context.getString(R.string.cancel), holder.context.getString(R.string.yes),
                null, okListener).createAndShow();
    }
}
