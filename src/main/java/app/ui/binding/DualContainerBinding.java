/*
 * Keeps two of the LinearLayouts passed to its constructor: the first becomes the root and the
 * third becomes viewProfileButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Container layout holding a nested layout.
 */
public final class DualContainerBinding implements ViewBinding {
    @NonNull public final LinearLayout leftLayout;
    /**
     * Holds the third constructor argument, the parameter named rightLayout. It is a LinearLayout,
     * so click listeners attach to the whole layout.
     */
    @NonNull public final LinearLayout viewProfileButton;

    public DualContainerBinding(@NonNull LinearLayout leftLayout,
                                @NonNull LinearLayout bottomLayout,
                                @NonNull LinearLayout rightLayout) {
        this.leftLayout = leftLayout;
        this.viewProfileButton = rightLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return leftLayout;
    }
}
