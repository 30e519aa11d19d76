/*
 * Resolves a group invite link read from the database through a chain of single-value reads nested
 * in anonymous listeners. The snapshot's value is the invitation key. Moderators go straight to
 * the join dialog. Everyone else is checked against GroupInviteLinks/<key>/BlockedUIDs, then the
 * group's memberCount limit, then its Mitglieder list. A member gets MessageActivity, and a
 * non-member gets the join dialog once the group name is read. The waiting dialog is dismissed
 * before each dialog, toast or activity launch, and cancelled reads show an error toast, the later
 * ones only while activity is non-null.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.LinkOpener;

// Führt Einladungslink2Gruppe aus einem Deep/Group-Invite-Link aus.
public final class GroupInviteJoinListener implements ValueEventListener {
    /**
     * Used for the join dialog and the error toasts; the nested steps stop early when it is null.
     */
    public final Activity activity;
    /**
     * Used for the blocked and limit dialogs and to start MessageActivity.
     */
    public final Context context;
    /**
     * Waiting dialog shown while the reads run; each branch that shows a result dismisses it
     * first.
     */
    public final DialogWarte warteDialog;
    /**
     * Key under ChatGruppen for the memberCount, Mitglieder and Infos/Name reads, and the id
     * handed to the join dialog and MessageActivity.
     */
    public final String groupId;
    /**
     * Forwarded to showJoinGroupDialog only on the non-moderator path; the moderator path passes
     * false instead.
     */
    public final boolean showJoinDialog;

    public GroupInviteJoinListener(DialogWarte warteDialog, Activity activity, String groupId, Context context, boolean showJoinDialog) {
        this.warteDialog = warteDialog;
        this.activity = activity;
        this.groupId = groupId;
        this.context = context;
        this.showJoinDialog = showJoinDialog;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dateSnapshot) {
        // An existing snapshot holds the invitation key as its value, used to locate the link's
        // BlockedUIDs list.
        if(dateSnapshot.exists()) {
            // dateSnapshot = Invite-Link
            String finalInvitation = dateSnapshot.getValue().toString();

            // BlockedUIDs   userID   ----- ist ein Mod/Admin? ja -> dann JoinGroupDialog zeigen
            if(Home.isAnyModerator) {
                // Moderators skip the blocked, limit and membership checks and the name read, so
                // the dialog gets this fixed text instead of the group name.
                String groupName = "[Not-Loaded-Because-You-Are-Moderator]";
                warteDialog.dismiss();
                LinkOpener.showJoinGroupDialog(activity, groupName, groupId, false);
            } else {
                // Wenn die obige Bedingung nicht zutrifft, dann Daten aus BlockedUIDs laden und je nachdem,
                // was geladen wird, Daten aus einem anderen Knoten laden etc.
                Home.getRootReference().child("GroupInviteLinks").child(finalInvitation).child("BlockedUIDs").child(Home.getCurrentUserId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dateSnapshot) {
                                // Only the existence of the current user's entry under BlockedUIDs
                                // matters; its value is not read.
                                if(dateSnapshot.exists()) {
                                    // BlockedUIDs exists -> (Dialog mit Meldung, dass blockiert)
                                    warteDialog.dismiss();

                                    // Die Nachricht, dass man nicht beitreten darf
                                    new DialogOneButton(context, "", context.getString(R.string.JoinGroupBy_GroupInvitationLink_error_blocked), context.getString(R.string.ok_caps),
                                            null).createAndShow();
                                } else {
                                    // BlockedUIDs exists not -> (LOAD memberCount)
                                    // ---- memberCount der Gruppe lesen
                                    Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("memberCount").addListenerForSingleValueEvent(new ValueEventListener() {

                                        //number of members
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dateSnapshot) {
                                            // A missing memberCount node is treated as a failure,
                                            // so the user gets an error toast rather than a join
                                            // offer.
                                            if(dateSnapshot.exists()) {
                                                // memberCount abrufen
                                                long memberCount = dateSnapshot.getValue(Long.class);

                                                // ist memberCount >=1000   ja -> (Nachricht anzeigen, die auf Limit hinweist)
                                                if(memberCount >= 1000) {
                                                    warteDialog.dismiss();
                                                    // The limit string is formatted with the same 1000
                                                    // used in the comparison.
                                                    final String message = String.format(context.getString(R.string.JoinGroupBy_GroupInvitationLink_error_limit), 1000);
                                                    new DialogOneButton(context, "", message, context.getString(R.string.ok_caps), null).createAndShow();
                                                } else {
                                                    // Nach userID in Gruppe finden
                                                    Home.getRootReference().child("ChatGruppen").child(groupId).child("Mitglieder").child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                                                        @Override
                                                        public void onDataChange(@NonNull DataSnapshot dateSnapshot) {
                                                            //check if context exists
                                                            if(context == null) {
                                                                // Without a context neither the activity launch nor
                                                                // the next read can proceed, so the chain stops
                                                                // here.
                                                                return;
                                                            }

                                                            //is user member of this group
                                                            if(dateSnapshot.exists()) {
                                                                //member

                                                                //Warte-Dialog entfernen
                                                                warteDialog.dismiss();

                                                                //openMessageActivity:
                                                                final Intent intent = new Intent(context, MessageActivity.class);
                                                                // MessageActivity is opened on the group id and told
                                                                // it is a group chat.
                                                                intent.putExtra("chatuebersicht_id", groupId); //ChatBox/Gruppe/...
                                                                intent.putExtra("istChatGruppe", true);
                                                                context.startActivity(intent);
                                                            } else {
                                                                //not member

                                                                //get Group-Name
                                                                Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("Name").addListenerForSingleValueEvent(new ValueEventListener() {
                                                                    @Override
                                                                    public void onDataChange(@NonNull DataSnapshot dateSnapshot) {
                                                                        // Returning here leaves the waiting dialog up, since
                                                                        // there is no activity to show the join dialog on.
                                                                        if(activity == null) {
                                                                            //is activity destroyed
                                                                            return;
                                                                        }

                                                                        // A group without a Name node is offered for joining
                                                                        // under the name "-".
                                                                        String groupName = "-";
                                                                        if(dateSnapshot.exists()) {
                                                                            groupName = dateSnapshot.getValue().toString();
                                                                        }

                                                                        //Link erfolgreich aufgelöst
                                                                        // User kann nun der Gruppe beitreten
                                                                        warteDialog.dismiss();

                                                                        //zeige Dialog mit option zu Betreten
                                                                        LinkOpener.showJoinGroupDialog(activity, groupName, groupId, showJoinDialog);
                                                                    }

                                                                    // A cancelled name read still offers the join, using
                                                                    // the loading_failed text as the group name.
                                                                    @Override
                                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                                        if(activity == null) {
                                                                            //is activity destroyed
                                                                            return;
                                                                        }

                                                                        //get group-name cancelled
                                                                        final String groupName = activity.getString(R.string.loading_failed);

                                                                        //dialog WaitForAnswer löschen
                                                                        warteDialog.dismiss();

                                                                        //zeige Dialog mit option zu Betreten
                                                                        LinkOpener.showJoinGroupDialog(activity, groupName, groupId, showJoinDialog);
                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                                            // A cancelled membership read ends the chain with an
                                                            // error toast instead of guessing membership.
                                                            if(activity == null) {
                                                                return;
                                                            }

                                                            //fehlgeschlagen
                                                            warteDialog.dismiss();

                                                            //Fehlermeldung
                                                            ToastUsus.showError(activity);
                                                        }
                                                    });
                                                }
                                            } else {
                                                // fehlgeschlagen
                                                if(activity != null) {
                                                    //dialog WaitForAnswer löschen
                                                    warteDialog.dismiss();

                                                    //Fehlermeldung
                                                    ToastUsus.showError(activity);
                                                }
                                            }
                                        }

                                        // A cancelled memberCount read is handled like a missing
                                        // count: dismiss and error toast.
                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                            //fehlgeschlagen
                                            if(activity != null) {
                                                //dialog WaitForAnswer löschen
                                                warteDialog.dismiss();

                                                //Fehlermeldung
                                                ToastUsus.showError(activity);
                                            }
                                        }
                                    });
                                }
                            }

                            // A cancelled BlockedUIDs read ends the chain, so an unknown block
                            // state never leads to a join offer.
                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                if(activity != null) {
                                    //dialog WaitForAnswer löschen
                                    warteDialog.dismiss();

                                    //Fehlermeldung
                                    ToastUsus.showError(activity);
                                }
                            }
                        });
            }
        } else {
            //dataSnapshot not exists
            warteDialog.dismiss();
            // No invitation key at the link's node ends with a loading_failed message instead of
            // any join path.
            ToastUsus.showMessage(activity, activity.getString(R.string.loading_failed));
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
        // The top-level invite read was cancelled, so none of the nested checks run.
        warteDialog.dismiss();
        ToastUsus.showMessage(activity, activity.getString(R.string.loading_failed));
    }
}
