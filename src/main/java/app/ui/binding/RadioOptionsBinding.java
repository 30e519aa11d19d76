/*
 * Stores a RelativeLayout root, an ImageButton and four RadioButtons, and returns the root from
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
 * Screen with radio button options.
 */
public final class RadioOptionsBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    /**
     * The four RadioButtons are bound strictly in argument order, first to fourth. Since they
     * share a type, a misordered call compiles and maps options to the wrong fields.
     */
    @NonNull public final RadioButton firstRadio;
    @NonNull public final RadioButton secondRadio;
    @NonNull public final RadioButton thirdRadio;
    /**
     * No check-change logic lives here; making the four options mutually exclusive depends on the
     * layout or on the caller.
     */
    @NonNull public final RadioButton fourthRadio;

    public RadioOptionsBinding(@NonNull RelativeLayout rootLayout,
                               @NonNull ImageButton backButton,
                               @NonNull RadioButton firstRadio,
                               @NonNull RadioButton secondRadio,
                               @NonNull RadioButton thirdRadio,
                               @NonNull RadioButton fourthRadio) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
