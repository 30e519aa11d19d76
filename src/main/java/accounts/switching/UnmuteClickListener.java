/*
 * Asks the user to confirm an unmute, then removes the id from the matching MuteStorage list. On
 * success the row is dropped from the adapter's shared list, the screen's empty hint appears when
 * nothing is left, and an icon toast confirms; on failure only an error toast shows.
 */
package accounts.switching;

import android.view.View;

import app.util.MuteStorage;
import com.evrovan.media.odomamedia.settings.ManageMutedUsers;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class UnmuteClickListener implements View.OnClickListener {
    public final boolean tempMuted;
    public final MutedUsersAdapter adapter;
    public final boolean group;
    /**
     * Adapter index of the row at bind time, removed from mutedUsers on success.
     */
    public final int position;
    public final String userId;


    public UnmuteClickListener(MutedUsersAdapter mutedUsersAdapter, final boolean tempMuted, String uid, final boolean group, int position) {
        this.adapter = mutedUsersAdapter;
        this.tempMuted = tempMuted;
        this.userId = uid;
        this.group = group;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onPositiveButton = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                boolean success = false;

                // Temp-muted wins over group: tempMuted true uses "Feed_MutedUIDs_Temp" whatever
                // group is; tempMuted false with group true uses "MutedGroupIDs"; both false use
                // "Feed_MutedUIDs".
                if (tempMuted) {
                    success = MuteStorage.removeFromList(userId, adapter.context, "Feed_MutedUIDs_Temp");
                } else {
                    if (group) {
                        success = MuteStorage.removeFromList(userId, adapter.context, "MutedGroupIDs");
                    } else {
                        success = MuteStorage.removeFromList(userId, adapter.context, "Feed_MutedUIDs");
                    }
                }

                if (success) {
                    // remove(int) drops the entry at this index; notifyDataSetChanged then rebinds
                    // every row so the other rows' listeners get their new positions.
                    adapter.mutedUsers.remove(position);
                    adapter.notifyDataSetChanged();

                    // emptyHint is a static field of ManageMutedUsers; an exception here is
                    // printed so the toast below still shows.
                    try {
                        if (adapter.mutedUsers.size() == 0) {
                            ManageMutedUsers.emptyHint.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    ToastUsus.showIconToast(adapter.activity, adapter.context.getString(R.string.Unmuted), adapter.context.getResources().getDrawable(R.drawable.ic_rocket_small), -1);
                } else {
                    ToastUsus.showErrorToast(adapter.activity);
                }
            }
        };

        View.OnClickListener onNegativeButton = new CancelClickListener();

        new DialogTwoButtons(adapter.context, "", adapter.context.getString(R.string.unmute_user_desc), adapter.context.getString(R.string.cancel), adapter.context.getString(R.string.yes), onNegativeButton, onPositiveButton).createAndShow();
    }
}
