/*
 * Lets the current user leave a group from the group info screen after a yes/no confirmation. On
 * yes, it starts several independent database operations without waiting for any of them. These
 * are: decrementing the member count, removing the user's member entry, removing the group from
 * the user's chat overview list, and, for a public group, decrementing the Firestore discover
 * entry. It then shows a toast, sets result code 13 and finishes the activity. The nested
 * listeners may therefore run after the activity has finished, still reading activity.groupId from
 * it.
 */
package app.groupchat;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.hints.HintTextFormatter;

public final class LeaveGroupClickListener implements View.OnClickListener {

    public final ActivityGroupInfo activity;

    public LeaveGroupClickListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The title is empty and the cancel action is null; only the yes action carries behaviour
        // here.
        DialogTwoButtons dialog = new DialogTwoButtons(activity, "", activity.getString(R.string.LeaveGroup),
                activity.getString(R.string.cancel), activity.getString(R.string.yes), null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Read once, so every nested listener removes entries for the same user, even when
                // it runs later.
                String userId = Home.getCurrentUserId();

                DatabaseReference mDatabase = Home.getRootReference().child("ChatGruppen");
                // ServerValue.increment applies the minus one on the server atomically, so
                // concurrent leaves each lower the count without a read-modify-write race.
                mDatabase.child(activity.groupId).child("Infos").child("memberCount").setValue(ServerValue.increment(-1L));

                // The member entry is removed only after this read completes, so postLeftHint is
                // called before removal. A hint is posted only when HideJoinedLeftHints exists and
                // is false. A missing flag posts no hint, and a cancelled read still removes the
                // membership.
                Home.getRootReference()
                        .child("ChatGruppen").child(activity.groupId).child("Infos").child("HideJoinedLeftHints")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                if(dataSnapshot.exists()) {
                                    boolean hideHints = dataSnapshot.getValue(Boolean.class);
                                    if (!hideHints) {
                                        HintTextFormatter.postLeftHint(activity.groupId);
                                    }
                                }

                                Home.getRootReference().child("ChatGruppen").child(activity.groupId).child("Mitglieder").child(userId).removeValue();
                            }

                            @Override
                            public final void onCancelled(@NonNull DatabaseError databaseError) {

                                Home.getRootReference().child("ChatGruppen").child(activity.groupId).child("Mitglieder").child(userId).removeValue();
                            }
                        });

                // Removes the group from this user's ChatUebersichtListe at once, independently of
                // the two reads.
                Home.getRootReference().child("ChatUebersichtListe").child(userId).child(activity.groupId).removeValue();

                //Also change count in discover groups list
                Home.getRootReference()
                        .child("ChatGruppen").child(activity.groupId).child("Infos").child("Public")
                        .addListenerForSingleValueEvent(
                                new ValueEventListener() {
                                    @Override
                                    public final void onDataChange(@NonNull DataSnapshot snapshot) {

                                        if(snapshot.exists()) {
                                            boolean isPublic = snapshot.getValue(Boolean.class);
                                            if (isPublic) {
                                                // Only when Public exists and is true is the
                                                // Firestore Discover/GroupChats document
                                                // decremented, again with an atomic server-side
                                                // increment.
                                                Home.getFirestoreCollection().document("Discover")
                                                        .collection("GroupChats")
                                                        .document(activity.groupId)
                                                        .update("memberCount", FieldValue.increment(-1L));
                                            }
                                        }
                                    }

                                    @Override
                                    public final void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                }
                        );

                if(activity != null) ToastUsus.showWithIcon(activity, activity.getString(R.string.YouLeftThisGroup),
                        activity.getDrawable(R.drawable.ic_logout_exit), R.color.white);

                Intent i = new Intent();
                // Hands result code 13 with an empty intent back to the launching activity, then
                // closes this screen.
                activity.setResult(13, i);
                activity.finish();
            }
        });
        dialog.createAndShow();
    }
}
