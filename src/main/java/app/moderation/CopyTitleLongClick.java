/*
 * Opens the TextCopyDialogs text options for the report ID text of a legal-issue row when it is
 * long-pressed.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

/**
 * Handles long-click to copy report ID.
 */
public final class CopyTitleLongClick implements View.OnLongClickListener {

    public final LegalIssueAdapter adapter;
    public final LegalIssueAdapter.LegalIssueViewHolder holder;

    public CopyTitleLongClick(LegalIssueAdapter adapter, LegalIssueAdapter.LegalIssueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read at press time, so the dialog gets the view's current contents;
        // returning true consumes the press.
        String text = holder.reportIdView.getText().toString();
        TextCopyDialogs.showTextOptions(adapter.activity, text);
        return true;
    }
}
