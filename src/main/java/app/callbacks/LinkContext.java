/*
 * Carries the context and activity that UrlSpan needs to open a tapped link. Its callback is
 * always null, so UrlSpan never runs the callback step.
 */
package app.callbacks;

import android.content.Context;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

/** Context-based handler for URL spans. */
public final class LinkContext implements TextLinkifier.LinkTarget {
    public final SimpleCallback callback;
    public final Context context;
    public final BaseActivity activity;

    public LinkContext(Context context, BaseActivity activity) {
        this.callback = null;
        this.context = context;
        this.activity = activity;
    }
}
