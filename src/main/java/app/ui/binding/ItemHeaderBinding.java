package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nested binding for the header included in a progress screen
 * (ProgressScreenBinding.headerBinding); its screen reaches it only through getRoot.
 */
public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Holds only the root view and looks up no children. Callers reach the header's contents
     * through getRoot.
     */
    public ItemHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
