/*
 * Hides a post holder's bottomWrap with a 50 ms fade to transparent, and does nothing when there
 * is no bottomWrap.
 */
package app.feed;

import android.os.Handler;
import android.view.View;

import app.callbacks.SimpleCallback;

/**
 * Fade-out callback: animates bottomWrap alpha to 0 and hides it
 * via a short delayed handler.
 */
public final class FadeOutCallback extends SimpleCallback {

    public final FeedAdapter.PostViewHolder holder;

    public FadeOutCallback(FeedAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void einfachesCallback() {
        if (holder.bottomWrap != null) {
            holder.bottomWrap.animate().alpha(0.0F).setDuration(50L);
            // The visibility change is posted after the same 50 ms so the fade can finish first.
            // INVISIBLE keeps the view's layout space.
            new Handler().postDelayed(new Runnable() {

                @Override
                public final void run() {
                    holder.bottomWrap.setVisibility(View.INVISIBLE);
                }
            }, 50L);
        }
    }
}
