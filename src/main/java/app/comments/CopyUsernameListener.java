/*
 * Handles a long press on the username view: it copies the view's current text to the clipboard,
 * with a short vibration and a "copied" toast as feedback.
 */
package app.comments;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.callbacks.VibrationHelper;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyUsernameListener implements View.OnLongClickListener {

    private final ProfileController profile;

    public CopyUsernameListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public boolean onLongClick(View view) {
        String text = profile.usernameView.getText().toString();
        // Blank or whitespace-only text copies nothing and gives no feedback.
        if (text != null && !text.trim().isEmpty()) {
            VibrationHelper.vibrateShort(profile.activity);
            ClipboardManager cm = (ClipboardManager) profile.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text);
            ToastUsus.showCopied(profile.activity);
        }
        // Returning true consumes the long press even when nothing was copied, so Android does not
        // also fire the click listener on the same view.
        return true;
    }
}
