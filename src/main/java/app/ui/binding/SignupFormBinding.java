/*
 * Binds a RelativeLayout root, two ImageButtons, a title TextView and three Material text fields
 * split into edit text and layout, and returns the root from getRoot. It also holds a nested
 * PasswordStrengthBinding for an included panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form with three text inputs and an included panel.
 */
public final class SignupFormBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputLayout emailLayout;
    /**
     * Layouts are declared email first, then name, while inputs are declared name first, then
     * email. Match each input to its layout by field name, not declaration order.
     */
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextInputLayout passwordLayout;
    /**
     * backButton and toggleButton are both ImageButtons, bound only by their argument positions.
     */
    @NonNull public final ImageButton toggleButton;
    /**
     * A whole nested binding rather than a view. Its views are reached through this field, and
     * getRoot here does not return it.
     */
    @NonNull public final PasswordStrengthBinding agreementPanel;

    /**
     * Six Material arguments of two types sit together, so swapping nameInput with emailInput, or
     * nameLayout with emailLayout, compiles and crosses the fields.
     */
    public SignupFormBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull ImageButton backButton,
                             @NonNull TextView titleText,
                             @NonNull TextInputEditText nameInput,
                             @NonNull TextInputEditText emailInput,
                             @NonNull TextInputLayout emailLayout,
                             @NonNull TextInputLayout nameLayout,
                             @NonNull TextInputEditText passwordInput,
                             @NonNull TextInputLayout passwordLayout,
                             @NonNull ImageButton toggleButton,
                             @NonNull PasswordStrengthBinding agreementPanel) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.toggleButton = toggleButton;
        this.agreementPanel = agreementPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
