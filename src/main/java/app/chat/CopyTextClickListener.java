/*
 * Copies the selected chat messages to the clipboard. With exactly one message selected, it copies
 * the plain text at once. Otherwise it opens a dialog offering three formats and copies whichever
 * one the user picks. Every path ends in one shared callback, which writes the clipboard, shows a
 * toast, then clears the selection and animates the selection switch.
 */
package app.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.CommentCallback;

public final class CopyTextClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public CopyTextClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Single sink for both the direct path and the dialog path. Its argument is the string
        // returned by buildCopyText.
        final CommentCallback callback = new CommentCallback() {
            @Override
            public void einfachesCallback(Object result) {
                final String text = result.toString();
                // Whitespace-only text stops here. For example, "   " trims to "" and returns,
                // leaving the clipboard, the toast and the selection untouched.
                if (text == null || text.trim().isEmpty()) {
                    return;
                }

                final ClipboardManager clipboard =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // setText is the text-only form of ClipboardManager, so only plain text is copied.
                clipboard.setText(text);

                ToastUsus.showCopiedToClipboard(activity);

                // The selection is reset only after a real copy, so a blank result keeps the
                // user's selection in place for another try.
                activity.clearSelectedMessages();
                activity.animateSelectionSwitch();
            }
        };

        // a single selected message is copied directly, several let the user pick the format
        if (activity.messageAdapter.selectedIds.size() == 1) {
            callback.einfachesCallback(activity.buildCopyText(false, false));
            return;
        }

        // The three options pass the buildCopyText flag pairs (false,false), (true,false) and
        // (true,true), matching the order of the OnlyText, WithUsernames and
        // WithUsernamesAndTimestamps labels.
        final View.OnClickListener option1Listener
                = new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                String text = activity.buildCopyText(false, false);
                callback.einfachesCallback(text);
            }
        };

        final View.OnClickListener option2Listener
                = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = activity.buildCopyText(true, false);
                callback.einfachesCallback(text);
            }
        };

        final View.OnClickListener option3Listener
                = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = activity.buildCopyText(true, true);
                callback.einfachesCallback(text);
            }
        };

        // The listeners are passed in the same order as the three option labels, so each button
        // reaches the flag pair listed above.
        final DialogThreeButtonsUntereinander dialog = new DialogThreeButtonsUntereinander(
                activity,
                "",
                activity.getString(R.string.copy_text),
                activity.getString(R.string.OnlyText),
                activity.getString(R.string.WithUsernames),
                activity.getString(R.string.WithUsernamesAndTimestamps),
                option1Listener,
                option2Listener,
                option3Listener);
        dialog.createAndShow();
    }
}
