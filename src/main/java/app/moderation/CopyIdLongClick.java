/*
 * Opens the TextCopyDialogs text options for the reporter email of a legal-issue row when it is
 * long-pressed.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

/**
 * Handles long-click to copy reporter email.
 */
public final class CopyIdLongClick implements View.OnLongClickListener {

    public final LegalIssueAdapter adapter;
    public final LegalIssueAdapter.LegalIssueViewHolder holder;

    public CopyIdLongClick(LegalIssueAdapter adapter, LegalIssueAdapter.LegalIssueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read at press time, so the dialog gets the view's current text; returning
        // true keeps a normal click from following.
        String text = holder.emailView.getText().toString();
        TextCopyDialogs.showTextOptions(adapter.activity, text);
        return true;
    }
}
