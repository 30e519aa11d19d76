/*
 * Holds the two-factor settings views for a layout the caller has already inflated. bind looks up
 * each view by its twofactor_ id under the given root and passes all ten views to the public
 * constructor, which only stores them. There is no inflate here, so the root must come from
 * activity_two_factor_auth_settings and must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the two-factor settings screen (activity_two_factor_auth_settings): the setup form
 * (password and phone number) and the code step that replaces it once an SMS code is sent.
 */
public final class TwoFactorAuthSettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final LinearLayout setupWrapper;
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final Button sendCodeButton;
    @NonNull public final LinearLayout codeWrapper;
    @NonNull public final TextView codeSentDescription;
    @NonNull public final TextInputEditText codeInput;
    @NonNull public final Button verifyCodeButton;

    public TwoFactorAuthSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton backButton,
                                        @NonNull LinearLayout setupWrapper,
                                        @NonNull TextInputEditText passwordInput,
                                        @NonNull TextInputEditText phoneInput, @NonNull Button sendCodeButton,
                                        @NonNull LinearLayout codeWrapper, @NonNull TextView codeSentDescription,
                                        @NonNull TextInputEditText codeInput, @NonNull Button verifyCodeButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.setupWrapper = setupWrapper;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.sendCodeButton = sendCodeButton;
        this.codeWrapper = codeWrapper;
        this.codeSentDescription = codeSentDescription;
        this.codeInput = codeInput;
        this.verifyCodeButton = verifyCodeButton;
    }

    @NonNull
    public static TwoFactorAuthSettingsBinding bind(@NonNull View root) {
        // Each lookup is cast to its field type, and a view of another type under one of these ids
        // throws ClassCastException before the binding exists. Arguments are evaluated left to
        // right, so a root that is not a LinearLayout fails before any lookup runs.
        return new TwoFactorAuthSettingsBinding((LinearLayout) root,
                (ImageButton) root.findViewById(R.id.twofactor_back),
                (LinearLayout) root.findViewById(R.id.twofactor_setup),
                (TextInputEditText) root.findViewById(R.id.twofactor_password),
                (TextInputEditText) root.findViewById(R.id.twofactor_phone),
                (Button) root.findViewById(R.id.twofactor_send_code),
                (LinearLayout) root.findViewById(R.id.twofactor_code_wrapper),
                (TextView) root.findViewById(R.id.twofactor_code_sent),
                (TextInputEditText) root.findViewById(R.id.twofactor_code),
                (Button) root.findViewById(R.id.twofactor_verify));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that was passed to bind, typed as View.
        return rootLayout;
    }
}
