/*
 * Callback that, when invoked, closes the wait dialog of the PostActivity it was built with.
 */
package app.post.upload;

import com.evrovan.media.odomamedia.post.PostActivity;

import app.callbacks.SimpleCallback;

public final class PostFinishCallback extends SimpleCallback {
    public final PostActivity activity;

    @Override
    public final void einfachesCallback() {
        activity.dismissWaitDialog();
    }

    public PostFinishCallback(PostActivity activity) {
        super();
        this.activity = activity;
    }
}
