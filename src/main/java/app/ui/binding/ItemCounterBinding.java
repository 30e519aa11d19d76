/*
 * Pairs a LinearLayout root with one counter TextView; both are passed in by the caller and
 * exposed as final fields, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCounterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView counterText;

    public ItemCounterBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView counterText) {
        this.rootLayout = rootLayout;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
