/*
 * Long-click listener bound to one grid position. It hands that position to the adapter's
 * longPressHandler and returns true, which consumes the event so no ordinary click follows.
 */
package app.callbacks;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public final ProfileGridAdapter adapter;
    public final int position;

    public PositionLongClickListener(ProfileGridAdapter profileGridAdapter, int i) {
        this.adapter = profileGridAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.longPressHandler.einfachesCallback(this.position);
        return true;
    }
}
