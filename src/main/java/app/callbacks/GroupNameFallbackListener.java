/*
 * Last step of the join chain for a user who is not yet a member. It takes the group-name read
 * started by MembershipCheckListener and opens the NSFW-checked join for that group, labelled with
 * the name it found.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupNameFallbackListener implements ValueEventListener {

    public final MembershipCheckListener membershipCheck;

    public GroupNameFallbackListener(MembershipCheckListener membershipCheck) {
        this.membershipCheck = membershipCheck;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The shared activity is reached through the chain of back-references; with no activity
        // nothing is shown and the wait dialog is left as it is.
        if (membershipCheck.memberCountCheck.blockedCheck.outer.activity == null) {
            return;
        }

        String groupName;

        if (dataSnapshot.exists()) {
            groupName = dataSnapshot.getValue().toString();
        } else {
            // A missing name falls back to "-", so the join step still gets a label.
            groupName = "-";
        }

        membershipCheck.memberCountCheck.blockedCheck.outer.waitDialog.dismiss();
        LinkOpener.joinGroupWithNsfwCheck(membershipCheck.memberCountCheck.blockedCheck.outer.activity, groupName, membershipCheck.memberCountCheck.blockedCheck.groupId);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Context c = membershipCheck.memberCountCheck.blockedCheck.outer.activity;
        if (c == null) {
            return;
        }

        // A failed name read still goes on to the join, with the loading-failed string in place of
        // the name, so a name lookup error never stops the join.
        String loading = c.getString(R.string.loading_failed);

        membershipCheck.memberCountCheck.blockedCheck.outer.waitDialog.dismiss();
        LinkOpener.joinGroupWithNsfwCheck(membershipCheck.memberCountCheck.blockedCheck.outer.activity, loading, membershipCheck.memberCountCheck.blockedCheck.groupId);
    }
}
