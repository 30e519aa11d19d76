/*
 * Holds the views of a single-input form: a back button, a linear progress indicator, a submit
 * button and an input layout. getRoot returns the RelativeLayout root. Views are passed to the
 * constructor in field order and kept in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class ProgressFormBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final LinearProgressIndicator progressIndicator;
    @NonNull public final Button submitButton;
    /**
     * This field is a TextInputLayout wrapper; the typed text lives in its inner edit text, not in
     * the wrapper itself.
     */
    @NonNull public final TextInputLayout inputLayout;

    public ProgressFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearProgressIndicator progressIndicator, @NonNull Button submitButton,
            @NonNull TextInputLayout inputLayout) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
