/*
 * Wraps a callback so that running it also adds one to the post owner's SuccessWithError delete
 * counter.
 */
package app.database;

import app.callbacks.SimpleCallback;

public final class DeleteFailureCallback extends SimpleCallback {
    public final SimpleCallback callback;
    public final String ownerUid;

    public DeleteFailureCallback(SimpleCallback simpleCallback, String str) {
        this.callback = simpleCallback;
        this.ownerUid = str;
    }

    @Override
    public final void einfachesCallback() {
        if (this.callback != null) {
            this.callback.einfachesCallback();
        }
        // Counted even when the wrapped callback is null.
        PostDeleter.updateDeleteStatistics(0, 0, 1, this.ownerUid);
    }
}
