/*
 * Wraps a callback so that running it also adds one to the post owner's Failed delete counter.
 */
package app.database;

import app.callbacks.SimpleCallback;

public final class DeleteSuccessCallback extends SimpleCallback {
    public final SimpleCallback callback;
    public final String ownerUid;

    public DeleteSuccessCallback(SimpleCallback simpleCallback, String str) {
        this.callback = simpleCallback;
        this.ownerUid = str;
    }

    @Override
    public final void einfachesCallback() {
        if (this.callback != null) {
            this.callback.einfachesCallback();
        }
        // Counted whether or not a wrapped callback exists; handleDeleteError applies this wrapper
        // to non-silent deletes.
        PostDeleter.updateDeleteStatistics(0, 1, 0, this.ownerUid);
    }
}
