/*
 * On click, copies a fixed message text to the system clipboard, then shows a copied toast on the
 * adapter's activity. Any exception from the toast is printed and ignored.
 */
package app.chat2;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyTextClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final String text;

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with the captured text.
        clipboard.setText(text);
        // Only the toast is guarded, so a failure there does not undo the copy that already
        // happened.
        try {
            ToastUsus.showCopiedToast(owner.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Constructor-Parameterzufuhr
    public CopyTextClickListener(ChatMessageAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
