/*
 * Click handler that copies a string fixed at construction to the system clipboard and confirms
 * with a copied toast in the given activity.
 */
package app.callbacks;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyTextClickListener implements View.OnClickListener {

    public final String text;
    public final BaseActivity activity;

    public CopyTextClickListener(String text, BaseActivity activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String copyText = text;
        // Null, empty or whitespace-only text does nothing. Non-blank text is copied with its
        // surrounding spaces kept, because the trim is used only for this check.
        if (copyText != null && !copyText.trim().isEmpty()){
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);

            ToastUsus.showCopiedToast(activity);
        }
    }
}
