/*
 * Keeps a LinearLayout root plus a nested LinearLayout and an ImageView, which are exposed as
 * muteGroup and muteGroupIcon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row with a single image.
 */
public final class ImageRowBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout muteGroup;
    @NonNull public final ImageView muteGroupIcon;

    /**
     * The second argument, leftLayout, becomes muteGroup, and the third, leftImage, becomes
     * muteGroupIcon. Callers should go by the field names, not the parameter names.
     */
    public ImageRowBinding(@NonNull LinearLayout rootLayout,
                           @NonNull LinearLayout leftLayout,
                           @NonNull ImageView leftImage) {
        this.rootLayout = rootLayout;
        this.muteGroup = leftLayout;
        this.muteGroupIcon = leftImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
