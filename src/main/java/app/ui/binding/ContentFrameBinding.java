/*
 * Wraps a single LinearLayout that is both the only field and the view getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Content frame.
 */
public final class ContentFrameBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;

    public ContentFrameBinding(@NonNull LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // There is no separate root field; contentLayout doubles as the root.
        return contentLayout;
    }
}
