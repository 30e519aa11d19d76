/*
 * Wraps a single LinearLayout as a ViewBinding, exposing it both as the public root field and
 * through getRoot. It tracks no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleContainerBinding implements ViewBinding {

    @NonNull public final LinearLayout root;

    public SimpleContainerBinding(
            @NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
