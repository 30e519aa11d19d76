/*
 * Keeps the version text and activity given at construction, and on each click puts that text on
 * the system clipboard as plain text, then shows the copied toast through the same activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

/**
 * The version dialog's copy button: puts the app's version name on the clipboard.
 */
public final class CopyVersionListener implements View.OnClickListener {

    public final String version;
    public final Activity activity;

    public CopyVersionListener(String version, Activity activity) {
        this.version = version;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity must be non-null by the time of the click, since the clipboard service and
        // the toast both come from it.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("version", version));
        ToastUsus.showCopied(activity);
    }
}
