/*
 * Click handler for the two-factor setup form. It unfocuses both inputs and hides the keyboard for
 * each, opens a new wait dialog stored on the settings screen, and signs in again with the stored
 * email and password. The result goes to SignInCompleteListener, which starts the rest of the
 * setup chain.
 */
package accounts.switching;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrovan.media.odomamedia.settings.TwoFactorAuthSettings;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

public final class TwoFactorSubmitListener implements View.OnClickListener{

    /**
     * These values are fixed when the listener is built; later edits to the form are not seen by
     * this listener.
     */
    public final String email;
    public final String password;
    public final String phoneNumber;
    public final TwoFactorAuthSettings settings;

    public TwoFactorSubmitListener(TwoFactorAuthSettings settings,
                                   String email, String password, String phoneNumber) {
        this.email = email;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm =
                (InputMethodManager) settings.
                        getSystemService(Context.INPUT_METHOD_SERVICE);

        settings.binding.passwordInput.clearFocus();
        // Each field is unfocused and the keyboard is hidden through that field's own window
        // token.
        imm.hideSoftInputFromWindow(settings.binding.passwordInput.getWindowToken(), 0);
        settings.binding.phoneInput.clearFocus();
        imm.hideSoftInputFromWindow(settings.binding.phoneInput.getWindowToken(), 0);

        // The new dialog replaces whatever waitDialog held. The later listeners dismiss this
        // field, so it must be assigned before the sign-in call starts.
        settings.waitDialog = new DialogWarte(settings);
        settings.waitDialog.createAndShow();
        settings.auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new SignInCompleteListener(settings, phoneNumber));
    }
}
