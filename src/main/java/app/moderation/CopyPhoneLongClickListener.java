/*
 * Long-press handler for the phone field of a legal-issue row. It reads the displayed text when
 * pressed and opens TextCopyDialogs.showTextOptions with it on the owning adapter's activity.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

public final class CopyPhoneLongClickListener implements View.OnLongClickListener {
    public final LegalIssueAdapter.LegalIssueViewHolder holder;
    public final LegalIssueAdapter owner;

    public CopyPhoneLongClickListener(LegalIssueAdapter legalIssueAdapter, LegalIssueAdapter.LegalIssueViewHolder legalIssueViewHolder) {
        this.owner = legalIssueAdapter;
        this.holder = legalIssueViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        String text = holder.phoneView.getText().toString();
        TextCopyDialogs.showTextOptions(owner.activity, text);
        // True consumes the event, so the long press does not also register as a click.
        return true;
    }
}
