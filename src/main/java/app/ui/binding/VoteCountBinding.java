/*
 * Checks that a vote-count layout contains all its required children, then wraps the root
 * LinearLayout. The required children are like and dislike counts, eight numbered count texts, and
 * ten wrapper layouts. bind performs twenty lookups in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The views it finds are used only for
 * that check; the returned binding stores only the root, in both of its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

public final class VoteCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bind sets this from the same root as rootLayout, so in bound instances the two fields refer
     * to one view.
     */
    @NonNull
    public final LinearLayout thumbsLayout;

    /**
     * The constructor does not require the two layouts to differ; bind passes the same
     * LinearLayout for both.
     */
    public VoteCountBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout thumbsLayout) {
        this.rootLayout = rootLayout;
        this.thumbsLayout = thumbsLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a LinearLayout, because it is cast after the TextView lookups. If it is
     * not, a ClassCastException follows the ten TextView checks, and the wrapper checks never run.
     */
    @NonNull
    public static VoteCountBinding bind(@NonNull View rootView) {
        // Checks every required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.dislikeCount;
            TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
            if (dislikeCount == null) {
                break missingId;
            }

            // Lookups run in the order written, with e10 before e3. So if both e10Count and
            // e3Count are missing, the message names e10Count.
            id = R.id.e10Count;
            TextView e10Count = ViewBindings.findChildViewById(rootView, id);
            if (e10Count == null) {
                break missingId;
            }

            id = R.id.e3Count;
            TextView e3Count = ViewBindings.findChildViewById(rootView, id);
            if (e3Count == null) {
                break missingId;
            }

            id = R.id.e4Count;
            TextView e4Count = ViewBindings.findChildViewById(rootView, id);
            if (e4Count == null) {
                break missingId;
            }

            id = R.id.e5Count;
            TextView e5Count = ViewBindings.findChildViewById(rootView, id);
            if (e5Count == null) {
                break missingId;
            }

            id = R.id.e6Count;
            TextView e6Count = ViewBindings.findChildViewById(rootView, id);
            if (e6Count == null) {
                break missingId;
            }

            id = R.id.e7Count;
            TextView e7Count = ViewBindings.findChildViewById(rootView, id);
            if (e7Count == null) {
                break missingId;
            }

            id = R.id.e8Count;
            TextView e8Count = ViewBindings.findChildViewById(rootView, id);
            if (e8Count == null) {
                break missingId;
            }

            id = R.id.e9Count;
            TextView e9Count = ViewBindings.findChildViewById(rootView, id);
            if (e9Count == null) {
                break missingId;
            }

            id = R.id.likeCount;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            // The cast sits between the count lookups and the wrapper lookups and depends on
            // neither group.
            LinearLayout thumbsLayout = (LinearLayout) rootView;

            id = R.id.wrapE10;
            LinearLayout wrapE10 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE10 == null) {
                break missingId;
            }

            id = R.id.wrapE3;
            LinearLayout wrapE3 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE3 == null) {
                break missingId;
            }

            id = R.id.wrapE4;
            LinearLayout wrapE4 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE4 == null) {
                break missingId;
            }

            id = R.id.wrapE5;
            LinearLayout wrapE5 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE5 == null) {
                break missingId;
            }

            id = R.id.wrapE6;
            LinearLayout wrapE6 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE6 == null) {
                break missingId;
            }

            id = R.id.wrapE7;
            LinearLayout wrapE7 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE7 == null) {
                break missingId;
            }

            id = R.id.wrapE8;
            LinearLayout wrapE8 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE8 == null) {
                break missingId;
            }

            id = R.id.wrapE9;
            LinearLayout wrapE9 = ViewBindings.findChildViewById(rootView, id);
            if (wrapE9 == null) {
                break missingId;
            }

            id = R.id.wrapThumbsDown;
            LinearLayout wrapThumbsDown = ViewBindings.findChildViewById(rootView, id);
            if (wrapThumbsDown == null) {
                break missingId;
            }

            // This is the last check; reaching the return means all twenty ids resolved under
            // rootView.
            id = R.id.wrapThumbsUp;
            LinearLayout wrapThumbsUp = ViewBindings.findChildViewById(rootView, id);
            if (wrapThumbsUp == null) {
                break missingId;
            }

            return new VoteCountBinding(thumbsLayout, thumbsLayout);
        }
        // id holds the last value assigned before the break. For example, if only wrapE7 is
        // missing, the message carries wrapE7's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
