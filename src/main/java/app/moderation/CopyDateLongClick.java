/*
 * Opens the TextCopyDialogs text options for the issue ID text of a legal-issue row when that text
 * is long-pressed.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

/**
 * Handles long-click to copy the issue ID text.
 */
public final class CopyDateLongClick implements View.OnLongClickListener {

    public final LegalIssueAdapter adapter;
    public final LegalIssueAdapter.LegalIssueViewHolder holder;

    public CopyDateLongClick(LegalIssueAdapter adapter, LegalIssueAdapter.LegalIssueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read at press time, not at bind time, so the dialog shows whatever the view
        // holds now; returning true consumes the press.
        String text = holder.issueIdView.getText().toString();
        TextCopyDialogs.showTextOptions(adapter.activity, text);
        return true;
    }
}
