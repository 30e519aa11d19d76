/*
 * Makes a long press act like a click by passing the view to the wrapped click listener, and
 * always reports the long press as consumed.
 */
package app.callbacks;

import android.view.View;

public final class LongClickToClickAdapter implements View.OnLongClickListener {
    public final View.OnClickListener listener;

    public LongClickToClickAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onClick(v);
        return true;
    }
}
