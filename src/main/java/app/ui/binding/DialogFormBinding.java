/*
 * Bundles the views of a form dialog: a remember check box, close and help buttons, a submit
 * button, a Material text input layout, and a nested PasswordStrengthBinding for the footer. The
 * footer is held as a binding rather than a view, so callers reach its own fields through
 * footerBinding. All references are final and supplied by the constructor in the order of its
 * parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton helpButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * This is a child binding, not a view; the footer's root is reached through its own getRoot,
     * which is a different view from rootLayout.
     */
    @NonNull
    public final PasswordStrengthBinding footerBinding;

    public DialogFormBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CheckBox rememberCheckBox, @NonNull ImageButton closeButton,
            @NonNull ImageButton helpButton, @NonNull Button submitButton,
            @NonNull TextInputLayout inputLayout,
            @NonNull PasswordStrengthBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.footerBinding = footerBinding;
    }

    /**
     * The dialog's top view is returned here, not the footer binding's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
