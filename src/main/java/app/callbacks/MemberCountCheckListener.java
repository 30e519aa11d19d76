/*
 * Third step of the invite join chain: it checks the group's memberCount against a fixed limit of
 * 1000 before checking membership. At or above the limit, the flow ends with a limit dialog. Below
 * it, the current user's entry under the group's Mitglieder is read once by
 * MembershipCheckListener, which keeps this object to reach the group id and the shared state.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class MemberCountCheckListener implements ValueEventListener {

    public final BlockedCheckListener blockedCheck;

    public MemberCountCheckListener(BlockedCheckListener blockedCheck) {
        this.blockedCheck = blockedCheck;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {

            // The limit is inclusive: a count of 999 continues, while 1000 shows the limit dialog.
            if (dataSnapshot.getValue(Long.class) >= 1000) {
                blockedCheck.outer.waitDialog.dismiss();

                // The same 1000 fills the message's format placeholder, so the limit shown matches
                // the limit checked.
                String msg = String.format(blockedCheck.outer.context.getString(R.string.JoinGroupBy_GroupInvitationLink_error_limit), 1000);
                new DialogOneButton(blockedCheck.outer.context, "", msg, blockedCheck.outer.context.getString(R.string.ok_caps), null)
                        .createAndShow();

                return;
            }

            DatabaseReference mRef = Home.getRootReference()
                    .child("ChatGruppen")
                    .child(blockedCheck.groupId)
                    .child("Mitglieder")
                    .child(Home.getCurrentUserId());

            mRef.addListenerForSingleValueEvent(new MembershipCheckListener(this));
        } else {

            // A group with no memberCount value is treated as an error: the wait dialog closes and
            // an error toast is shown.
            if (blockedCheck.outer.activity == null) {
                return;
            }

            blockedCheck.outer.waitDialog.dismiss();
            ToastUsus.showErrorToast(blockedCheck.outer.activity);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        if (blockedCheck.outer.activity == null) {
            return;
        }

        blockedCheck.outer.waitDialog.dismiss();
        ToastUsus.showErrorToast(blockedCheck.outer.activity);
    }
}
