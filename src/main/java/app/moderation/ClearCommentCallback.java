/*
 * Clears the comment that a comment report screen currently holds by setting its currentComment to
 * null.
 */
package app.moderation;

import com.evrovan.media.odomamedia.report.ViewCommentReport;

import app.callbacks.SimpleCallback;

public final class ClearCommentCallback extends SimpleCallback {
    public final ViewCommentReport report;

    public ClearCommentCallback(ViewCommentReport report) {
        super();
        this.report = report;
    }

    @Override
    public void einfachesCallback() {
        report.currentComment = null;
    }
}
