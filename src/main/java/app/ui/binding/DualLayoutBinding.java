/*
 * Keeps the first two LinearLayouts passed to its constructor, and the first serves as the
 * binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout container holding a nested layout.
 */
public final class DualLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    /**
     * All three parameters share one type, so only their order decides which view lands in
     * leftLayout and which in rightLayout.
     */
    public DualLayoutBinding(@NonNull LinearLayout leftLayout,
                             @NonNull LinearLayout rightLayout,
                             @NonNull LinearLayout bottomLayout) {
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return leftLayout;
    }
}
