/*
 * Callback that sets the ViewPostActivity's pendingAction to null when it fires, so the activity
 * holds no queued action afterwards.
 */
package app.moderation;

import com.evrovan.media.odomamedia.report.ViewPostActivity;

import app.callbacks.SimpleCallback;

public final class ClearPostCallback extends SimpleCallback {
    public final ViewPostActivity activity;

    public ClearPostCallback(ViewPostActivity viewPostActivity) {
        this.activity = viewPostActivity;
    }

    @Override
    public final void einfachesCallback() {
        this.activity.pendingAction = null;
    }
}
