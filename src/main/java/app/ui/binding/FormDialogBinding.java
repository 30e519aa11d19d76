/*
 * Holds the views of a two-button form dialog: email and password TextInputLayouts, a password
 * toggle button, an error text, and the layouts that contain them. The constructor stores each
 * view in a final field, and getRoot returns the RelativeLayout root. No lookup or checking
 * happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FormDialogBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;
    /**
     * This field holds the TextInputLayout wrapper, not the text field inside it. Entered text is
     * read through the wrapper's getEditText.
     */
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextView errorText;
    @NonNull public final ImageButton togglePasswordButton;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final LinearLayout buttonRow;
    @NonNull public final LinearLayout formContainer;

    public FormDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull TextInputLayout emailLayout,
            @NonNull TextView errorText, @NonNull ImageButton togglePasswordButton,
            @NonNull TextInputLayout passwordLayout, @NonNull LinearLayout buttonRow,
            @NonNull LinearLayout formContainer) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.togglePasswordButton = togglePasswordButton;
        this.passwordLayout = passwordLayout;
        this.buttonRow = buttonRow;
        this.formContainer = formContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
