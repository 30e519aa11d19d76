/*
 * Entry point of the invite-link join chain: it handles one read of an invite-link entry whose
 * value is the target group id. A missing entry ends with a deactivated-link dialog, and
 * moderators go straight to the join step. Everyone else starts the BlockedUIDs read handled by
 * BlockedCheckListener, which leads on through MemberCountCheckListener, MembershipCheckListener
 * and a group-name listener. Its public fields are the shared state those later steps reach
 * through their back-references, and each ending branch dismisses waitDialog.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupInviteJoinListener implements ValueEventListener {

    public final Context context;
    public final DialogWarte waitDialog;
    public final BaseActivity activity;
    /**
     * Id of the invite link, reused as the key under GroupInviteLinks when checking whether the
     * current user is blocked.
     */
    public final String groupInviteId;

    public GroupInviteJoinListener(Context context, DialogWarte waitDialog, BaseActivity activity, String groupInviteId) {
        this.context = context;
        this.waitDialog = waitDialog;
        this.activity = activity;
        this.groupInviteId = groupInviteId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // With no context nothing more happens; the wait dialog is not dismissed on this path.
            if (context == null) {
                return;
            }

            // The snapshot's value is taken as the group id through toString, so a non-string
            // value becomes its string form.
            final String groupId = dataSnapshot.getValue().toString();

            // Moderators skip the block, limit and membership checks, and no group name is loaded;
            // a fixed placeholder text is passed instead.
            if (Home.isAnyModerator) {
                waitDialog.dismiss();
                LinkOpener.joinGroupWithNsfwCheck(activity, "[Not-Loaded-Because-You-Are-Moderator]", groupId);
            } else {
                DatabaseReference mRef = Home.getRootReference()
                        .child("GroupInviteLinks")
                        .child(groupInviteId)
                        .child("BlockedUIDs")
                        .child(Home.getCurrentUserId());

                // This object is handed to the next step so later listeners can reach context,
                // activity and waitDialog through it.
                mRef.addListenerForSingleValueEvent(new BlockedCheckListener(this, groupId));
            }

        } else {
            if (context == null) {
                return;
            }

            waitDialog.dismiss();
            new DialogOneButton(context, "",
                    context.getString(R.string.JoinGroupBy_GroupInvitationLink_error_deactivated), context.getString(R.string.ok_caps), null)
                    .createAndShow();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        if (activity == null) {
            return;
        }

        waitDialog.dismiss();
        ToastUsus.showErrorToast(activity);
    }
}
