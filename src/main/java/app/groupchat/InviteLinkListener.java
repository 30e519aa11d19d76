/*
 * Shows the group invite link on the group info screen only when the read flag is true, using two
 * chained Realtime Database reads. When the outer flag is true,
 * ChatGruppen/groupId/Infos/inviteLink is read once and the stored slug is turned into a URL with
 * LinkOpener.toGroupInviteUrl. The invite row is then revealed and copy and share actions are
 * attached. A missing or false flag, a missing slug, or any cancelled read leaves the row
 * unchanged.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

import app.callbacks.LinkOpener;

public final class InviteLinkListener implements ValueEventListener {
    public final ActivityGroupInfo activity;

    public InviteLinkListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        if(!dataSnapshot.exists()) return;
        // The stored flag must be a Boolean for this cast to succeed.
        boolean isAdmin = (boolean)dataSnapshot.getValue();

        if(isAdmin) {

            DatabaseReference myRef = Home.getRootReference().child("ChatGruppen");

            myRef
                    .child(activity.groupId)
                    .child("Infos")
                    .child("inviteLink")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            if(dataSnapshot.exists()) {

                                String slug = dataSnapshot.getValue().toString();

                                String link = LinkOpener.toGroupInviteUrl(slug);

                                activity.binding.inviteLinkLayout.setVisibility(View.VISIBLE);
                                activity.binding.inviteLinkText.setText(link);
                                // One copy listener is shared by the copy button and the link
                                // text, so tapping either copies the same URL.
                                CopyInviteLinkClickListener clickListener = new CopyInviteLinkClickListener(activity, link);
                                activity.binding.copyInviteLinkButton.setOnClickListener(clickListener);
                                activity.binding.inviteLinkText.setOnClickListener(clickListener);

                                // The share action gets the same built URL as the copy action.
                                activity.binding.shareInviteLinkButton.setOnClickListener(new ForwardInviteClickListener(activity, link));
                            }
                        }

                        @Override
                        public final void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
