/*
 * Copies the text shown in a comment row's comment view to the system clipboard when clicked, then
 * shows a copied toast in the owning adapter's activity.
 */
package app.callbacks;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class ClipboardCopyListener implements View.OnClickListener {

    public final CommentAdapter owner;
    public final CommentAdapter.CommentViewHolder holder;

    public ClipboardCopyListener(CommentAdapter owner, CommentAdapter.CommentViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so the copy matches what the bound holder shows then,
        // not when the listener was built.
        String copyText = holder.comment.getText();
        // Null or whitespace-only text copies nothing and shows no toast; for example "  " trims
        // to empty and is skipped.
        if (copyText != null && !copyText.trim().isEmpty()){
            ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);

            ToastUsus.showCopiedToast(owner.activity);
        }
    }
}
