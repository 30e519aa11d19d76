/*
 * Second step of joining a group by invite link: it handles one read of the current user's entry
 * under the invite's BlockedUIDs. If the entry is present, the flow ends with the wait dialog
 * dismissed and a blocked-message dialog. If it is absent, the flow hands on to
 * MemberCountCheckListener, which keeps a reference back to this object.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class BlockedCheckListener implements ValueEventListener {

    /**
     * Source of the context, activity and wait dialog that every later step of the join chain
     * reaches through its back-references.
     */
    public final GroupInviteJoinListener outer;
    /**
     * Group id read from the invite link, passed down unchanged to the member-count, membership
     * and group-name reads.
     */
    public final String groupId;

    public BlockedCheckListener(GroupInviteJoinListener outer, String groupId) {
        this.outer = outer;
        this.groupId = groupId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {

            outer.waitDialog.dismiss();
            new DialogOneButton(outer.context, "",
                    outer.context.getString(R.string.JoinGroupBy_GroupInvitationLink_error_blocked), outer.context.getString(R.string.ok_caps), null)
                    .createAndShow();

        } else {

            // Not blocked, so the next step reads the reference returned by b_2.a for the
            // ChatGruppen root, this group id, "Infos" and "memberCount", once.
            android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), groupId, "Infos", "memberCount")
                    .addListenerForSingleValueEvent(new MemberCountCheckListener(this));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        if (outer.activity == null) {
            return;
        }

        // The wait dialog is dismissed before the error toast, so a failed read does not leave it
        // on screen.
        outer.waitDialog.dismiss();
        ToastUsus.showErrorToast(outer.activity);
    }
}
