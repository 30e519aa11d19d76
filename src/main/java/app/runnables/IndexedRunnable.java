package app.runnables;

import com.bumptech.glide.Glide;

import search.LikesAdapter;

/**
 * Forwards one view update for several callers; the kind c picks the update, d and e are its
 * arguments.
 */
public final class IndexedRunnable implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public IndexedRunnable(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void run() {
        switch (c) {
            case 6: {
                // A likes/search row's avatar from its profile photo URL.
                LikesAdapter.UserViewHolder holder = (LikesAdapter.UserViewHolder) e;
                Glide.with(holder.avatar).load((String) d).into(holder.avatar);
                break;
            }
            default:
                break;
        }
    }
}
