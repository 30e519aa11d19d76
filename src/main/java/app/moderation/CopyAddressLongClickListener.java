/*
 * Long-press handler for the address field of a legal-issue row. It reads the text the view shows
 * at press time and passes it to TextCopyDialogs.showTextOptions on the adapter's activity.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

public final class CopyAddressLongClickListener implements View.OnLongClickListener {
    public final LegalIssueAdapter.LegalIssueViewHolder holder;
    public final LegalIssueAdapter owner;

    public CopyAddressLongClickListener(LegalIssueAdapter legalIssueAdapter, LegalIssueAdapter.LegalIssueViewHolder legalIssueViewHolder) {
        this.owner = legalIssueAdapter;
        this.holder = legalIssueViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        String text = holder.addressView.getText().toString();
        TextCopyDialogs.showTextOptions(owner.activity, text);
        // Returning true consumes the long press, so no click or context menu follows it.
        return true;
    }
}
