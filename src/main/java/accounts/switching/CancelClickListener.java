/*
 * Click listener that does nothing, passed by UnmuteClickListener as its dialog's cancel action.
 */
package accounts.switching;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
