/*
 * Wraps one LinearLayout as the root of a ViewBinding, so callers can hand it to any code that
 * expects a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Container with button.
 */
public final class ButtonContainerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    public ButtonContainerBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull Button button) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same final reference on every call, so the root cannot be swapped after
        // construction.
        return rootLayout;
    }
}
