/*
 * Long-press handler for a saved-account row: it vibrates, then opens a confirm dialog. Confirming
 * deletes the stored account through SwitchAccountsHelper and, only if that succeeds, drops the
 * entry from the adapter's list and refreshes every row.
 */
package accounts.switching;

import android.view.View;

import app.callbacks.VibrationHelper;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.registration.EmailPasswPair;
import com.evrovan.media.odomamedia.ui.registration.SwitchAccountsHelper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class AccountLongClickListener implements View.OnLongClickListener {

    /**
     * Index into adapter.accounts as it was at bind time; it is read when the user confirms, not
     * when the dialog opens.
     */
    public final int position;
    public final AccountAdapter adapter;

    public AccountLongClickListener(AccountAdapter accountAdapter, int position) {
        this.adapter = accountAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        VibrationHelper.vibrateMedium(adapter.activity);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EmailPasswPair account = adapter.accounts.get(position);
                String email = account.getMail();
                // The list entry is removed only when removeAccount reports success, which keeps
                // the shown list matched to the stored accounts.
                if(SwitchAccountsHelper.removeAccount(adapter.activity, email, true)) {
                    adapter.accounts.remove(position);
                    // A full refresh rebinds every row; for example, removing index 1 of 3 moves
                    // the old index 2 to index 1, and its rebound listener then uses 1.
                    adapter.notifyDataSetChanged();

                    if(adapter.activity != null) {
                        ToastUsus.d(adapter.activity, adapter.activity.getString(R.string.Removed));
                    }
                }
            }
        };
        // Title is empty; the listener that removes the account is passed last, and the other
        // button gets no listener, so it only closes the dialog.
        DialogTwoButtons dialog = new DialogTwoButtons(adapter.activity,
                "",
                adapter.activity.getString(R.string.Remove),
                adapter.activity.getString(R.string.cancel),
                adapter.activity.getString(R.string.yes),
                null,
                clickListener);
        dialog.createAndShow();

        // Returning true consumes the long press, so the view does not handle it
        // further after the dialog opens.
        return true;
    }
}
