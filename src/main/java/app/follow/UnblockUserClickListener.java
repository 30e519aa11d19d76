/*
 * Asks for confirmation and then unblocks one user from the blocked list. On yes, unblockUser is
 * given a callback that removes the row's entry from the manager's blockedUserIds, using the
 * position captured at bind time. The callback then refreshes the manager's adapter and shows the
 * empty view once the list is empty.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.settings.ManageBlockedUsers;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

import app.callbacks.SimpleCallback;
import app.database.UserBlocker;

public final class UnblockUserClickListener implements android.view.View.OnClickListener {
    public final BlockedUsersAdapter adapter;
    public final int position;
    public final String userId;

    @Override
    public final void onClick(android.view.View v) {
        // Without a context no dialog can be built, so the click is ignored.
        if (adapter.context == null) {
            return;
        }
        android.view.View.OnClickListener okButtonListener = new android.view.View.OnClickListener(){
            @Override
            public final void onClick(android.view.View v) {
                SimpleCallback callback = new SimpleCallback(){
                    @Override
                    public final void einfachesCallback() {
                        ManageBlockedUsers manager = adapter.manager;
                        int removedPosition = position;
                        // A null manager throws here, outside the try, so the catch below does not
                        // cover it.
                        Objects.requireNonNull(manager);
                        try {
                            // If the removal throws, the exception is printed and the notify and
                            // empty-view steps below are skipped.
                            manager.blockedUserIds.remove(removedPosition);
                            // notifyDataSetChanged rebinds every row rather than animating the
                            // single removal.
                            manager.adapter.notifyDataSetChanged();
                            if (manager.blockedUserIds.size() == 0) {
                                // emptyView is static on ManageBlockedUsers, so it is shown
                                // without going through the manager instance.
                                ManageBlockedUsers.emptyView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                UserBlocker.unblockUser(adapter.activity, userId, true, callback, null);
            }
        };
        new com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons(adapter.context, adapter.context.getString(R.string.unblockuser), "", adapter.context.getString(R.string.cancel), adapter.context.getString(R.string.yes), null, okButtonListener).createAndShow();
    }

    public UnblockUserClickListener(BlockedUsersAdapter adapter, int position, String userId) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.userId = userId;
    }

}
