/*
 * Groups the views of a panel with primary, secondary and cancel buttons, a close button, message
 * and hint text, a progress bar and an embedded block of reason counts. The constructor stores
 * each supplied view in a final field, and getRoot returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final Button cancelButton;
    @NonNull public final View divider;
    @NonNull public final TextView hintText;
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView messageText;
    /**
     * This field is a nested binding rather than a single view. Its own fields expose the six
     * count TextViews of that block, and its getRoot returns a LinearLayout separate from this
     * panel's root.
     */
    @NonNull public final ReasonCountsBinding statsBlock;
    @NonNull public final ScrollView scrollView;

    /**
     * Argument order does not follow field order, and three parameters are Buttons, so callers
     * must match positions exactly or a button lands in the wrong field without a compile error.
     */
    public ButtonPanelBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView messageText, @NonNull Button cancelButton,
            @NonNull ImageButton closeButton, @NonNull ReasonCountsBinding statsBlock,
            @NonNull View divider, @NonNull TextView hintText, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull ScrollView scrollView) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.hintText = hintText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.statsBlock = statsBlock;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
