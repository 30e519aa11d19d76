/*
 * On tap, shows a waiting dialog and reads the group's Infos/inviteLink value once. The dialog,
 * the activity (passed twice), the group ID and the openInvite flag all go to
 * GroupInviteJoinListener, which handles the result.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.Query;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

public final class InviteLinkClickListener implements View.OnClickListener {
    public final GroupListAdapter adapter;
    public final String groupId;
    public final boolean openInvite;

    public InviteLinkClickListener(GroupListAdapter adapter, String groupId, boolean openInvite) {
        this.adapter = adapter;
        this.groupId = groupId;
        this.openInvite = openInvite;
    }

    @Override
    public void onClick(View v) {
        String name = "-";
        // A cached name is used when the adapter's nameCache has this group ID, and "-" otherwise.
        if (adapter.nameCache.containsKey(groupId)) {
            // Daten sind im Cache vorhanden
            name = (String) adapter.nameCache.get(groupId);
        } else {
            // Daten sind nicht im Cache vorhanden
            name = "-";
        }

        AppCompatActivity activity = adapter.activity;
        String groupId = this.groupId;
        boolean openInvite = this.openInvite;


        DialogWarte dialogWarte = new DialogWarte(activity);
        // The dialog is shown before the read starts and is passed to GroupInviteJoinListener with
        // the other values.
        dialogWarte.createAndShow();
        Query groupInviteLinkQuery = Home.getRootRef().child("ChatGruppen").child(groupId).child("Infos").child("inviteLink");
        groupInviteLinkQuery.addListenerForSingleValueEvent(new GroupInviteJoinListener(dialogWarte, activity, groupId, activity, openInvite));
    }
}
