/*
 * Copies the text currently shown in the activity's copyableText view to the clipboard on a long
 * press. The phone vibrates before the copy and a copied toast appears after it.
 */
package app.groupchat;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.VibrationHelper;

/**
 * Long-Click-Listener zum Kopieren des angezeigten Textes in die Zwischenablage.
 */
public final class ActivityGroupInfoCopyListener implements View.OnLongClickListener {
    public final ActivityGroupInfo activity;

    public ActivityGroupInfoCopyListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        VibrationHelper.vibrateMedium(activity);
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copiedText = activity.binding.copyableText.getText().toString();
        clipboard.setText(copiedText);
        ToastUsus.showCopied(activity);
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }
}
