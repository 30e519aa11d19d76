package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Listener für den Öffentlich/Privat-Schalter in CreateGroup2.
 * Zeigt bei Deaktivieren den Bestätigungs-Dialog, bei Aktivieren wird direkt makePublic() aufgerufen.
 * Direkt beim Anlegen (noch nicht existierende Gruppe) kann der Schalter frei umgeschaltet werden.
 */
public final class PrivacyToggleListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public PrivacyToggleListener(CreateGroup2 group) {
        this.group = group;
    }

    /**
     * New groups ignore the switch here, so its state is only read later when the group is saved.
     * For an existing group, turning it on applies at once. Turning it off needs confirmation, and
     * cancelling resets the switch.
     */
    @Override
    public void onClick(View v) {
        if (group.isNewGroup) return;
        if (group.binding.publicSwitch.isChecked()) {
            group.makePublic();
        } else {
            new DialogTwoButtons(group, "", group.getString(R.string.MakePrivateGroup),
                    group.getString(R.string.cancel), group.getString(R.string.yes),
                    new PublicCheckboxResetListener(group),
                    new GroupPrivatizeListener(group), false).createAndShow();
        }
    }
}
