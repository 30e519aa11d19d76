/*
 * Holds a RelativeLayout root, two ImageButtons and a Material text field split into its layout
 * and its inner edit text, and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form with a single text input.
 */
public final class EmailFormBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    /**
     * Typed text is read from emailInput. emailLayout is the wrapping TextInputLayout, where hints
     * and error messages are shown.
     */
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final ImageButton clearButton;

    /**
     * backButton and clearButton are both ImageButtons, so swapping them at the call site compiles
     * without complaint.
     */
    public EmailFormBinding(@NonNull RelativeLayout rootLayout,
                            @NonNull ImageButton backButton,
                            @NonNull TextInputEditText emailInput,
                            @NonNull TextInputLayout emailLayout,
                            @NonNull ImageButton clearButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
