/*
 * Caps a long profile bio at six lines with a view-more link, then wires the taps that expand or
 * collapse it. The adapter's isLoadingMore flag records whether the text is shown in full and is
 * shared by every holder of that adapter. While it is true, the initial cap is skipped. Tapping
 * the link only expands the text, while tapping the bio flips the flag and applies the matching
 * state.
 */
package app.callbacks;

import android.view.View;

public final class ExpandTextRunnable implements Runnable {
    public final ProfileGridAdapter adapter;
    public final ProfileGridAdapter.GridViewHolder holder;

    public ExpandTextRunnable(ProfileGridAdapter adapter, ProfileGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // getLineCount is 0 before the text has been laid out, so a run that comes too early hides
        // the link.
        final int lineCount = holder.bioText.getLineCount();
        if (!adapter.isLoadingMore) {
            // Example: a 9-line bio shows 6 lines plus the link, while a 6-line bio hides the link
            // and keeps its current max lines.
            if (lineCount > 6) {
                holder.viewMoreText.setVisibility(View.VISIBLE);
                holder.bioText.setMaxLines(6);
            } else {
                holder.viewMoreText.setVisibility(View.GONE);
            }
        }
        final View.OnClickListener expandTextClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.bioText.setMaxLines(Integer.MAX_VALUE);
                holder.viewMoreText.setVisibility(View.GONE);
                adapter.isLoadingMore = true;
            }
        };
        final View.OnClickListener toggleTextClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.isLoadingMore = !adapter.isLoadingMore;
                if (adapter.isLoadingMore) {
                    holder.bioText.setMaxLines(Integer.MAX_VALUE);
                    holder.viewMoreText.setVisibility(View.GONE);
                } else {
                    holder.viewMoreText.setVisibility(View.VISIBLE);
                    holder.bioText.setMaxLines(6);
                }
            }
        };

        holder.viewMoreText.setOnClickListener(expandTextClickListener);
        holder.bioText.setOnClickListener(toggleTextClickListener);
    }
}
