package app.runnables;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import search.LikesAdapter;

/**
 * Runs one piece of view work on the UI thread for many callers; the kind c picks which, with d
 * and e as its values. Kind 6: load the profile photo URL d into the avatar of the likes-list
 * row e (a LikesAdapter.UserViewHolder).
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
    public void run() {
        // Only kind 6 does anything; other kinds are no-ops.
        switch (c) {
            case 6: {
                // e must be a LikesAdapter.UserViewHolder and d a String, or the casts throw.
                ImageView avatar = ((LikesAdapter.UserViewHolder) e).avatar;
                // Glide.with on the view ties the load to the screen that holds it.
                Glide.with(avatar).load((String) d).into(avatar);
                break;
            }
            default:
                break;
        }
    }
}
