/*
 * Checks a user id chosen as a new group member while a waiting dialog is showing. An excluded id
 * goes to the group's own handler, and an existing member or a full group gets an error dialog; in
 * each of these cases the wait dialog is closed first. Any other id starts one read, and
 * FollowingCheckListener receives the still-open dialog to continue.
 */
package app.groupchat;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback2;

/**
 * Callback nach der Auswahl eines Nutzers als neues Gruppenmitglied.
 * Prüft, ob der Nutzer ausgeschlossen oder bereits Mitglied ist, prüft das Limit
 * und liest danach die App-Version des Ziel-Nutzers.
 */
public final class AddMemberCallback extends SimpleCallback2 {
    public final CreateGroup2 group;

    public AddMemberCallback(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void einfachesCallback(Object object) {
        // The callback delivers the selected user id as a plain Object, so it is cast to String
        // here.
        String selectedUser = (String) object;
        if (group != null) {
            DialogWarte it = new DialogWarte(group);
            it.createAndShow();
            if (group.excludedUsers.contains(selectedUser)) {
                it.dismiss();
                group.onExcludedUserSelected();
            } else if (group.members.contains(selectedUser)) {
                it.dismiss();
                new DialogOneButton(group, "", group.getString(R.string.AddMembers_Error3), group.getString(R.string.ok_caps), null, false).createAndShow();
            } else if (group.members.size() + group.memberCount > 1000) {
                it.dismiss();
                new DialogOneButton(group, "", group.getString(R.string.AddMembers_Error4), group.getString(R.string.ok_caps), null, false).createAndShow();
            } else {
                // The wait dialog is not dismissed on this path; the listener receives it instead.
                android.support.v4.media.b_2.b("UserEigenschaftenspeicher", selectedUser, "CurrentAppVersion")
                        .addListenerForSingleValueEvent(new FollowingCheckListener(group, it, selectedUser));
            }
        }
    }
}
