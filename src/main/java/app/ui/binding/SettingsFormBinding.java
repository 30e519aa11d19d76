/*
 * Holds a settings form's views under a RelativeLayout root: an enable check box, title and hint
 * text, clear, visibility, save and reset controls, three Material TextInputLayout fields for
 * username, email and password, and options and advanced layouts. The constructor assigns each
 * reference once to a public final field. getRoot returns the root for use wherever a ViewBinding
 * or View is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFormBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final CheckBox enableCheckBox;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView titleText;
    @NonNull public final ImageButton clearButton;
    /**
     * Both ImageButtons share a type, and this class attaches no listeners, so each button does
     * nothing until calling code sets one.
     */
    @NonNull public final ImageButton visibilityButton;
    @NonNull public final Button saveButton;
    @NonNull public final TextInputLayout usernameInput;
    @NonNull public final TextInputLayout emailInput;
    @NonNull public final LinearLayout optionsLayout;
    @NonNull public final TextView hintText;
    @NonNull public final LinearLayout advancedLayout;
    @NonNull public final Button resetButton;
    /**
     * passwordInput is the last constructor argument, separated from the other two TextInputLayout
     * fields. The argument order must match the field order exactly, or layouts end up bound to
     * the wrong fields.
     */
    @NonNull public final TextInputLayout passwordInput;

    public SettingsFormBinding(
            @NonNull RelativeLayout root,
            @NonNull CheckBox enableCheckBox,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull ImageButton clearButton,
            @NonNull ImageButton visibilityButton,
            @NonNull Button saveButton,
            @NonNull TextInputLayout usernameInput,
            @NonNull TextInputLayout emailInput,
            @NonNull LinearLayout optionsLayout,
            @NonNull TextView hintText,
            @NonNull LinearLayout advancedLayout,
            @NonNull Button resetButton,
            @NonNull TextInputLayout passwordInput) {
        this.root = root;
        this.enableCheckBox = enableCheckBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.clearButton = clearButton;
        this.visibilityButton = visibilityButton;
        this.saveButton = saveButton;
        this.usernameInput = usernameInput;
        this.emailInput = emailInput;
        this.optionsLayout = optionsLayout;
        this.hintText = hintText;
        this.advancedLayout = advancedLayout;
        this.resetButton = resetButton;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
