package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nested binding for the toolbar included above a pager (ConstraintPagerBinding.pagerToolbar); its
 * screen reaches it only through getRoot.
 */
public final class PagerToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Holds only the root view and looks up no children. Callers reach the toolbar's contents
     * through getRoot.
     */
    public PagerToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
