/*
 * Click handler that only forwards to an optional callback; with a null callback a click does
 * nothing.
 */
package app.follow;

import android.view.View;

import app.callbacks.SimpleCallback;

public final class DismissClickListener implements View.OnClickListener {
    public final SimpleCallback callback;

    public DismissClickListener(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if(callback != null) {
            callback.einfachesCallback();
        }
    }
}
