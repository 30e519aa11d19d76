/*
 * Keeps a RelativeLayout root and an ImageButton, and exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Header with close button.
 */
public final class CloseHeaderBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    /**
     * Stored only as a reference; the caller must register click handling on it.
     */
    @NonNull public final ImageButton closeButton;

    public CloseHeaderBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull ImageButton closeButton,
                              @NonNull TextView headerText2) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Hands back the first constructor argument unchanged.
        return rootLayout;
    }
}
