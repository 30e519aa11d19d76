/*
 * Wraps one LinearLayout that serves as both its only field and its getRoot result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Simple content area.
 */
public final class SimpleContentBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;

    public SimpleContentBinding(@NonNull LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned unchanged; there is no separate root field to keep in step.
        return contentLayout;
    }
}
