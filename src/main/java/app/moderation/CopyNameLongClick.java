/*
 * Opens the TextCopyDialogs text options for the signature text of a legal-issue row when it is
 * long-pressed.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

/**
 * Handles long-click to copy reporter signature.
 */
public final class CopyNameLongClick implements View.OnLongClickListener {

    public final LegalIssueAdapter adapter;
    public final LegalIssueAdapter.LegalIssueViewHolder holder;

    public CopyNameLongClick(LegalIssueAdapter adapter, LegalIssueAdapter.LegalIssueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read when the press happens, so the dialog gets the view's current contents;
        // returning true consumes the press.
        String text = holder.signatureView.getText().toString();
        TextCopyDialogs.showTextOptions(adapter.activity, text);
        return true;
    }
}
