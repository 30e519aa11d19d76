/*
 * Stores a RelativeLayout root, an ImageButton and two RadioButtons, and returns the root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Radio button group.
 */
public final class RadioGroupBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    /**
     * The two RadioButtons are held separately, and nothing here ties their checked states
     * together. Unless the layout puts them in one RadioGroup, unchecking the other is up to the
     * caller.
     */
    @NonNull public final RadioButton firstRadio;
    @NonNull public final RadioButton secondRadio;

    public RadioGroupBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull ImageButton backButton,
                             @NonNull RadioButton firstRadio,
                             @NonNull RadioButton secondRadio) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
