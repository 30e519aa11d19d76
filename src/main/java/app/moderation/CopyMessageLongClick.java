/*
 * Opens the TextCopyDialogs text options for the explanation text of a legal-issue row when it is
 * long-pressed.
 */
package app.moderation;

import android.view.View;

import app.callbacks.TextCopyDialogs;

/**
 * Handles long-click to copy report explanation text.
 */
public final class CopyMessageLongClick implements View.OnLongClickListener {

    public final LegalIssueAdapter adapter;
    public final LegalIssueAdapter.LegalIssueViewHolder holder;

    public CopyMessageLongClick(LegalIssueAdapter adapter, LegalIssueAdapter.LegalIssueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read at press time, so the dialog gets the view's current contents;
        // returning true consumes the press so no plain click follows.
        String text = holder.explanationView.getText().toString();
        TextCopyDialogs.showTextOptions(adapter.activity, text);
        return true;
    }
}
