/*
 * Binds a RelativeLayout root, a Button, two ImageButtons, a title TextView and two Material text
 * fields, and exposes the root via getRoot. Each text field is split into an inner edit text and
 * its wrapping layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form with two text inputs.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final Button loginButton;
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView titleText;
    /**
     * closeButton and passwordToggle are both ImageButtons, so argument order is the only thing
     * keeping their listeners apart.
     */
    @NonNull public final ImageButton passwordToggle;
    /**
     * Typed text lives in the TextInputEditText, while hint and error state are set on the paired
     * TextInputLayout. Validation messages therefore go on passwordLayout, not passwordInput.
     */
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputLayout emailLayout;

    /**
     * Two edit texts and two layouts of matching types follow each other here, so swapping the
     * password and email arguments compiles and silently crosses the fields.
     */
    public LoginFormBinding(@NonNull RelativeLayout rootLayout,
                            @NonNull Button loginButton,
                            @NonNull ImageButton closeButton,
                            @NonNull TextView titleText,
                            @NonNull ImageButton passwordToggle,
                            @NonNull TextInputEditText passwordInput,
                            @NonNull TextInputLayout passwordLayout,
                            @NonNull TextInputEditText emailInput,
                            @NonNull TextInputLayout emailLayout) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.passwordToggle = passwordToggle;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
