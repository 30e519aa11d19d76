/*
 * Shows a post holder's bottomWrap by starting a 250 ms fade to full opacity and making it visible
 * at once. Nothing happens when the holder has no bottomWrap.
 */
package app.feed;

import android.view.View;

import app.callbacks.SimpleCallback;

/**
 * Fade-in callback: animates bottomWrap alpha to 1 and sets visibility.
 */
public final class FadeInCallback extends SimpleCallback {

    public final FeedAdapter.PostViewHolder holder;

    public FadeInCallback(FeedAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void einfachesCallback() {
        if (holder.bottomWrap != null) {
            holder.bottomWrap.animate().alpha(1.0F).setDuration(250L);
            holder.bottomWrap.setVisibility(View.VISIBLE);
        }
    }
}
