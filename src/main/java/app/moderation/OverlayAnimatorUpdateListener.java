package app.moderation;

import app.callbacks.SimpleCallback;

/**
 * The refused path of a daily-limit check: runs the caller's own refused callback, if it gave one.
 */
public final class OverlayAnimatorUpdateListener extends SimpleCallback {

    public final int actionCode;
    public final SimpleCallback onRefused;

    public OverlayAnimatorUpdateListener(int actionCode, SimpleCallback onRefused) {
        this.actionCode = actionCode;
        this.onRefused = onRefused;
    }

    @Override
    public void einfachesCallback() {
        // Without a refused callback from the caller, the refused path does nothing.
        if (onRefused != null) {
            onRefused.einfachesCallback();
        }
    }
}
