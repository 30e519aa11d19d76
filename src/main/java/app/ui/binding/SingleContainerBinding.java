/*
 * Wraps one LinearLayout as the root of a ViewBinding, stored once and returned from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Container layout.
 */
public final class SingleContainerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    public SingleContainerBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the constructor's only argument.
        return rootLayout;
    }
}
