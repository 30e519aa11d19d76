/*
 * Long-press handler that copies a fixed string to the system clipboard of the AccountSettings
 * screen and shows a copied toast.
 */
package accounts.switching;

import android.content.ClipboardManager;
import android.view.View;

import com.evrovan.media.odomamedia.settings.AccountSettings;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final AccountSettings settings;
    public final String text;

    public CopyTextLongClickListener(AccountSettings accountSettings, String text) {
        this.settings = accountSettings;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Null, empty or whitespace-only text copies nothing and shows no toast; the press is
        // still reported as consumed by returning true.
        if (this.text != null && !this.text.trim().isEmpty()) {
            ClipboardManager manager = (ClipboardManager) this.settings.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            manager.setText(this.text);
            ToastUsus.showCopiedToast(this.settings);
        }
        return true;
    }
}
