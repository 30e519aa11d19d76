/*
 * Binds a LinearLayout holding six TextViews that show reason counts. ButtonPanelBinding and
 * RecyclerScreenBinding hold it as a field. bind casts the root, then looks up the six views one
 * by one in nested checks. It records each id before the lookup so that the first failure can be
 * named in the thrown exception. The root is stored both as rootLayout and as containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

public final class ReasonCountsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    /**
     * When the binding is built through bind, this is the same object as rootLayout.
     */
    @NonNull public final LinearLayout containerLayout;
    @NonNull public final TextView reasonCount1;
    @NonNull public final TextView reasonCount2;
    @NonNull public final TextView reasonCount3;
    @NonNull public final TextView reasonCount4;
    @NonNull public final TextView reasonCount5;
    @NonNull public final TextView reasonCount6;

    public ReasonCountsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
            @NonNull TextView reasonCount1, @NonNull TextView reasonCount2,
            @NonNull TextView reasonCount3, @NonNull TextView reasonCount4,
            @NonNull TextView reasonCount5, @NonNull TextView reasonCount6) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.reasonCount1 = reasonCount1;
        this.reasonCount2 = reasonCount2;
        this.reasonCount3 = reasonCount3;
        this.reasonCount4 = reasonCount4;
        this.reasonCount5 = reasonCount5;
        this.reasonCount6 = reasonCount6;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Unlike FeedBinding.bind, the cast comes first here, so a root that is not a LinearLayout
     * throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static ReasonCountsBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.textViewReasonCount1;

        // Each nested level runs only if the previous view was found. A null at any level falls
        // out of all the enclosing ifs to the throw at the end.
        TextView reasonCount1 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount1);
        if (reasonCount1 != null) {
            id = R.id.textViewReasonCount2;
            TextView reasonCount2 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount2);
            if (reasonCount2 != null) {
                id = R.id.textViewReasonCount3;
                TextView reasonCount3 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount3);
                if (reasonCount3 != null) {
                    id = R.id.textViewReasonCount4;
                    TextView reasonCount4 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount4);
                    if (reasonCount4 != null) {
                        id = R.id.textViewReasonCount5;
                        TextView reasonCount5 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount5);
                        if (reasonCount5 != null) {
                            id = R.id.textViewReasonCount6;
                            TextView reasonCount6 = ViewBindings.findChildViewById(rootView, R.id.textViewReasonCount6);
                            if (reasonCount6 != null) {
                                return new ReasonCountsBinding(root, root, reasonCount1,
                                        reasonCount2, reasonCount3,
                                        reasonCount4, reasonCount5, reasonCount6);
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means id names exactly the missing view. Example: if the first four
        // views are found and the fifth is null, id was last set to R.id.textViewReasonCount5, so
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
