/*
 * Holds direct references to the views of an account editing form, so callers can reach each
 * input, row and control without repeated lookups. The constructor receives every view already
 * resolved and stores it in a final field. getRoot hands back the top-level RelativeLayout as the
 * ViewBinding root. No lookup or validation happens here: whoever builds the object must supply
 * the views, and the annotations mark every one as non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The object is immutable after construction. All twenty-two fields are final and each is assigned
 * once in the constructor, so the references stay fixed for the life of the binding object.
 */
public final class AccountFormBinding implements ViewBinding {
    /**
     * This field is filled from the constructor parameter rootView, and it is the value getRoot
     * returns.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final TextInputEditText addressInput;
    @NonNull public final LinearLayout addressRow;
    @NonNull public final ImageButton avatarButton;
    @NonNull public final CircleImageView avatarImage;
    @NonNull public final TextInputEditText bioInput;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final LinearLayout emailRow;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final ScrollView formScroll;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final TextView statusText;
    @NonNull public final ImageButton backButton;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final LinearLayout nameRow;
    @NonNull public final TextInputEditText notesInput;
    @NonNull public final SwitchMaterial notifySwitch;
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final LinearLayout phoneRow;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextInputEditText websiteInput;

    /**
     * Parameters arrive in a different order from the field declarations, and eight of them share
     * the type TextInputEditText and six LinearLayout. A caller that swaps two same-typed
     * arguments still compiles and silently binds the wrong view, because the assignments below go
     * by parameter name, not by the field's position.
     */
    public AccountFormBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText addressInput, @NonNull TextInputEditText bioInput,
            @NonNull ProgressBar progressBar, @NonNull TextInputEditText emailInput,
            @NonNull ImageButton backButton, @NonNull LinearLayout addressRow,
            @NonNull LinearLayout emailRow, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout headerLayout, @NonNull TextInputEditText nameInput,
            @NonNull ImageButton avatarButton, @NonNull ScrollView formScroll,
            @NonNull SwitchMaterial notifySwitch, @NonNull TextInputEditText notesInput,
            @NonNull TextInputEditText passwordInput, @NonNull TextView statusText,
            @NonNull TextInputEditText phoneInput, @NonNull CircleImageView avatarImage,
            @NonNull LinearLayout nameRow, @NonNull LinearLayout phoneRow,
            @NonNull TextInputEditText websiteInput) {
        this.rootLayout = rootView;
        this.addressInput = addressInput;
        this.addressRow = addressRow;
        this.avatarButton = avatarButton;
        this.avatarImage = avatarImage;
        this.bioInput = bioInput;
        this.emailInput = emailInput;
        this.emailRow = emailRow;
        this.footerLayout = footerLayout;
        this.formScroll = formScroll;
        this.headerLayout = headerLayout;
        this.statusText = statusText;
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.nameRow = nameRow;
        this.notesInput = notesInput;
        this.notifySwitch = notifySwitch;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.phoneRow = phoneRow;
        this.progressBar = progressBar;
        this.websiteInput = websiteInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored root, so code that only knows the ViewBinding interface can attach or
        // display the whole form without knowing this concrete type.
        return rootLayout;
    }
}
