/*
 * Holds the views of an entry form: a RelativeLayout root, a header with a close button, eight
 * Material TextInputLayout fields (address, email, country, name, city, zip, phone, password), a
 * remember check box, a submit button and a footer. The constructor copies each reference into a
 * public final field and getRoot returns the root, so form code reads input through these fields
 * instead of looking views up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final CheckBox rememberCheckBox;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RelativeLayout header;
    @NonNull public final ImageButton closeButton;
    /**
     * Each TextInputLayout wraps an edit field. Typed text is read through getEditText on the
     * layout, which can return null, while error and hint display belong to the layout itself.
     */
    @NonNull public final TextInputLayout addressInput;
    @NonNull public final TextInputLayout emailInput;
    @NonNull public final TextInputLayout countryInput;
    @NonNull public final TextInputLayout nameInput;
    @NonNull public final TextInputLayout cityInput;
    @NonNull public final TextInputLayout zipInput;
    @NonNull public final TextInputLayout phoneInput;
    @NonNull public final TextInputLayout passwordInput;
    @NonNull public final Button submitButton;
    @NonNull public final LinearLayout footer;

    /**
     * The eight TextInputLayout parameters in a row share one type, so their order must match the
     * field order exactly. If two are swapped, the code still compiles and, for example, puts the
     * email layout into zipInput.
     */
    public InputFormBinding(
            @NonNull RelativeLayout root,
            @NonNull CheckBox rememberCheckBox,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout header,
            @NonNull ImageButton closeButton,
            @NonNull TextInputLayout addressInput,
            @NonNull TextInputLayout emailInput,
            @NonNull TextInputLayout countryInput,
            @NonNull TextInputLayout nameInput,
            @NonNull TextInputLayout cityInput,
            @NonNull TextInputLayout zipInput,
            @NonNull TextInputLayout phoneInput,
            @NonNull TextInputLayout passwordInput,
            @NonNull Button submitButton,
            @NonNull LinearLayout footer) {
        this.root = root;
        this.rememberCheckBox = rememberCheckBox;
        this.contentLayout = contentLayout;
        this.header = header;
        this.closeButton = closeButton;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.countryInput = countryInput;
        this.nameInput = nameInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
