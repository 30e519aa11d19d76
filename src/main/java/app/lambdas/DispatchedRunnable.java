package app.lambdas;

import com.bumptech.glide.Glide;

import app.groupchat.SelectableMemberAdapter;

/**
 * A UI-thread job posted from a database listener; the kind picks the job:
 * 5 a member's avatar URL (d) shown in the member row (e) of the selectable member list.
 */
public final class DispatchedRunnable implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public DispatchedRunnable(Object d, Object e, int kind) {
        this.c = kind;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        // Only kind 5 does anything; any other kind runs as a no-op.
        if (c == 5) {
            SelectableMemberAdapter.SelectableMemberViewHolder holder = (SelectableMemberAdapter.SelectableMemberViewHolder) e;
            // Glide.with on the view ties the load to that view's screen.
            Glide.with(holder.profileImage).load((String) d).into(holder.profileImage);
        }
    }
}
