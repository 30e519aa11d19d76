/*
 * A long press on a profile grid post shows the text options for its post id. onLongClick returns
 * true, which consumes the event so no click follows.
 */
package app.callbacks;

import android.view.View;

public final class PostLongClickListener implements View.OnLongClickListener {

    public final ProfileGridAdapter owner;
    public final String postId;

    public PostLongClickListener(ProfileGridAdapter owner, String postId) {
        this.owner = owner;
        this.postId = postId;
    }

    @Override
    public boolean onLongClick(View v) {
        TextCopyDialogs.showTextOptions(owner.activity, postId);
        return true;
    }
}
