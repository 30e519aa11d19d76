/*
 * Wraps a LinearLayout that contains a TextSwitcher used as a strength indicator. bind finds the
 * switcher by id and fails with a NullPointerException naming the missing resource if it is
 * absent. Otherwise it builds the binding with the root stored in two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

public final class PasswordStrengthBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextSwitcher strengthIndicator;
    @NonNull public final LinearLayout containerLayout;

    public PasswordStrengthBinding(@NonNull LinearLayout rootView,
            @NonNull TextSwitcher strengthIndicator, @NonNull LinearLayout containerLayout) {
        this.rootLayout = rootView;
        this.strengthIndicator = strengthIndicator;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PasswordStrengthBinding bind(@NonNull View rootView) {
        // The null check runs before the root is cast. A missing switcher is therefore reported by
        // id even if the root is also the wrong type. A root that is not a LinearLayout throws
        // ClassCastException only after the switcher has been found.
        TextSwitcher strengthIndicator = ViewBindings.findChildViewById(rootView, R.id.strengthIndicator);
        if (strengthIndicator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.strengthIndicator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view doubles as the container layout
        LinearLayout containerLayout = (LinearLayout) rootView;
        return new PasswordStrengthBinding(containerLayout, strengthIndicator, containerLayout);
    }
}
