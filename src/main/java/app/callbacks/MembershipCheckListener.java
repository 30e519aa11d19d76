/*
 * Fourth step of the invite join chain: it branches on whether the current user's membership entry
 * exists, then starts the same group-name read in either case. An existing entry passes the name
 * to GroupNameShowListener for the already-member dialog. A missing entry passes it to
 * GroupNameFallbackListener for the join.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class MembershipCheckListener implements ValueEventListener {

    public final MemberCountCheckListener memberCountCheck;

    public MembershipCheckListener(MemberCountCheckListener memberCountCheck) {
        this.memberCountCheck = memberCountCheck;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // With no context the flow ends here, with no further reads and the wait dialog still
        // open.
        if (memberCountCheck.blockedCheck.outer.context == null) {
            return;
        }

        if (dataSnapshot.exists()) {

            // Both branches issue the same read; only the listener differs, so membership alone
            // decides which dialog follows.
            android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                    memberCountCheck.blockedCheck.groupId, "Infos", "Name")
                    .addListenerForSingleValueEvent(new GroupNameShowListener(this));

        } else {
            android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                    memberCountCheck.blockedCheck.groupId, "Infos", "Name")
                    .addListenerForSingleValueEvent(new GroupNameFallbackListener(this));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        if (memberCountCheck.blockedCheck.outer.activity == null) {
            return;
        }

        memberCountCheck.blockedCheck.outer.waitDialog.dismiss();
        ToastUsus.showErrorToast(memberCountCheck.blockedCheck.outer.activity);
    }
}
