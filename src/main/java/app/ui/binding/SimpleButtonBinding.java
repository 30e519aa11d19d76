/*
 * Holds a RelativeLayout root and the single ImageButton inside it. Both come from the
 * constructor, the fields are final, and getRoot returns the layout so a host can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageButton actionButton;

    public SimpleButtonBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
