/*
 * Holds a progress screen's views: left and right panels, a progress bar, action and close
 * buttons, a divider, a title and a scroll view, plus two nested bindings for a header and a
 * footer. The nested ItemHeaderBinding and ReasonCountsBinding are kept as bindings, so their
 * children are reached through headerBinding and footerBinding rather than directly. Everything is
 * set once by the constructor and never changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageButton closeButton;

    /**
     * This is a nested binding for the header section; its views are its own fields, not fields of
     * this class.
     */
    @NonNull
    public final ItemHeaderBinding headerBinding;

    @NonNull
    public final ReasonCountsBinding footerBinding;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollView contentScroll;

    /**
     * Eleven positional arguments, with repeated types such as the two LinearLayouts, so the order
     * here must match the caller's exactly.
     */
    public ProgressScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ProgressBar progressBar, @NonNull Button actionButton,
            @NonNull ImageButton closeButton, @NonNull ItemHeaderBinding headerBinding,
            @NonNull ReasonCountsBinding footerBinding, @NonNull View divider,
            @NonNull TextView titleText, @NonNull ScrollView contentScroll) {
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.divider = divider;
        this.titleText = titleText;
        this.contentScroll = contentScroll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
