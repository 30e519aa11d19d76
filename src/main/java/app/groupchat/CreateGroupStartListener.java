/*
 * Starts group creation from the create button, rate-limited by a timestamp kept in the activity's
 * preferences under IS_CREATING_GROUP_ALLOWED. If TimedDialogHelper says not to proceed, a
 * too-fast dialog is shown instead. A new group with no members first asks for confirmation, and
 * anything else creates at once. Both creating paths store the current time before calling
 * createGroup(), so the next attempt is measured from that moment.
 */
package app.groupchat;

import android.content.SharedPreferences;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.TimedDialogHelper;

/**
 * Erstellen-Button-Listener in CreateGroup2.
 * Prüft die Wartezeit, zeigt bei neuer Gruppe ohne Mitglieder einen Hinweis-Dialog; startet sonst direkt createGroup().
 */
public final class CreateGroupStartListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public CreateGroupStartListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // 30000L is 30 seconds. A false result blocks creation and shows the too-fast dialog
        // instead.
        boolean mayProceed = TimedDialogHelper.shouldShowAgain(group, "IS_CREATING_GROUP_ALLOWED", 30000L, false);
        if (!mayProceed) {
            TimedDialogHelper.showTimedDialog(group, group.getString(R.string.YoureTooFast), group.getString(R.string.YoureTooFast_create_group), false);
        } else if (group.isNewGroup && group.members.size() == 0) {
            // Only the yes button writes the timestamp and creates the group. The cancel slot gets
            // null, so cancelling writes no timestamp and does not restart the wait.
            View.OnClickListener yesListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 0 is private, and getPreferences uses the file scoped to this activity;
                    // the else branch below repeats the same write.
                    SharedPreferences preferences = group.getPreferences(0);
                    SharedPreferences.Editor editor = preferences.edit();
                    long currentTime = System.currentTimeMillis();
                    editor.putLong("IS_CREATING_GROUP_ALLOWED", currentTime);
                    editor.apply();
                    group.createGroup();
                }
            };
            new DialogTwoButtons(group, "", group.getString(R.string.CreateGroup_Alone_Hint), group.getString(R.string.cancel), group.getString(R.string.yes), null, yesListener).createAndShow();
        } else {
            SharedPreferences preferences = group.getPreferences(0);
            SharedPreferences.Editor editor = preferences.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong("IS_CREATING_GROUP_ALLOWED", currentTime);
            editor.apply();
            group.createGroup();
        }
    }
}
