/*
 * Holds a RelativeLayout root, left and right pane LinearLayouts and a close button, each set once
 * in the constructor and read through public final fields; getRoot returns the root. Neither pane
 * is filled here, so calling code adds their content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoPaneBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final LinearLayout leftPane;
    @NonNull public final LinearLayout rightPane;
    @NonNull public final ImageButton closeButton;

    public TwoPaneBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout leftPane,
            @NonNull LinearLayout rightPane,
            @NonNull ImageButton closeButton) {
        this.root = root;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
