/*
 * Groups a form's views under a RelativeLayout root: a Material TextInputLayout, a close button, a
 * LinearProgressIndicator and an action button. Fields are final and filled only by the
 * constructor, so the binding stays fixed for the view tree it was built from. The indicator and
 * button are plain references, and their state lives in the views themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class LoadingFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final Button actionButton;

    public LoadingFormBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextInputLayout inputLayout, @NonNull ImageButton closeButton,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.closeButton = closeButton;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    /**
     * Returns the RelativeLayout root, which contains the input, indicator and buttons.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
