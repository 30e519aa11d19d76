/*
 * Rate-limit callback for posting. When TimedDialogHelper.shouldShowAgain returns false for
 * "IS_NEW_POST_VIDEO_ALLOWED" with a 7000 ms window, it closes the wait dialog and shows the
 * too-fast message. Otherwise it clears isVideoMedia and reads the reference built from
 * "UserLimits", "SpamBlocked" and "FeedSpam" once, handing the snapshot to SpamTimeListener.
 */
package app.post.upload;

import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.callbacks.TimedDialogHelper;

public final class PostSpamCallback extends SimpleCallback {
    public final PostActivity activity;

    @Override
    public final void einfachesCallback() {
        PostActivity instance = this.activity;
        if (!TimedDialogHelper.shouldShowAgain(instance, "IS_NEW_POST_VIDEO_ALLOWED", 7000L, true)) {
            instance.dismissWaitDialog();
            TimedDialogHelper.showTimedDialog(instance, "", instance.getString(R.string.YoureTooFast), false);
        } else {
            instance.isVideoMedia = false;

            android.support.v4.media.c_2.c(android.support.v4.media.session.d_2.a("UserLimits", "SpamBlocked"),
                    "FeedSpam").addListenerForSingleValueEvent(new SpamTimeListener(instance));
        }
    }

    public PostSpamCallback(PostActivity activity) {
        super();
        this.activity = activity;
    }
}
