/*
 * Last step of the join chain when the current user already has a membership entry. It takes the
 * group-name read started by MembershipCheckListener and shows the already-member dialog for that
 * group instead of joining.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupNameShowListener implements ValueEventListener {

    public final MembershipCheckListener membershipCheck;

    public GroupNameShowListener(MembershipCheckListener membershipCheck) {
        this.membershipCheck = membershipCheck;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The shared activity is reached through the chain of back-references; with no activity
        // nothing is shown and the wait dialog stays as it is.
        if (membershipCheck.memberCountCheck.blockedCheck.outer.activity == null) {
            return;
        }

        String groupName;

        if (dataSnapshot.exists()) {
            groupName = dataSnapshot.getValue().toString();
        } else {
            // A missing name falls back to "-", so the dialog still has a label to show.
            groupName = "-";
        }

        membershipCheck.memberCountCheck.blockedCheck.outer.waitDialog.dismiss();
        LinkOpener.showAlreadyMemberDialog(membershipCheck.memberCountCheck.blockedCheck.outer.activity, groupName, membershipCheck.memberCountCheck.blockedCheck.groupId);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Context c = membershipCheck.memberCountCheck.blockedCheck.outer.activity;
        if (c == null) {
            return;
        }

        // A failed name read still shows the already-member dialog, with the loading-failed string
        // in place of the group name.
        String loading = c.getString(R.string.loading_failed);

        membershipCheck.memberCountCheck.blockedCheck.outer.waitDialog.dismiss();
        LinkOpener.showAlreadyMemberDialog(membershipCheck.memberCountCheck.blockedCheck.outer.activity, loading, membershipCheck.memberCountCheck.blockedCheck.groupId);
    }
}
