/*
 * Stores a RelativeLayout root, a title TextView, two ImageViews and two Buttons, and returns the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Screen with a title, two images and two buttons.
 */
public final class ImagePreviewBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final TextView titleText;
    /**
     * leftImage and rightImage share a type and sit next to each other in the parameter list, so
     * their order at the call site alone decides which is which.
     */
    @NonNull public final ImageView leftImage;
    @NonNull public final ImageView rightImage;
    /**
     * confirmButton and cancelButton are also both Buttons, bound only by position.
     */
    @NonNull public final Button confirmButton;
    @NonNull public final Button cancelButton;

    public ImagePreviewBinding(@NonNull RelativeLayout rootLayout,
                               @NonNull TextView titleText,
                               @NonNull ImageView leftImage,
                               @NonNull ImageView rightImage,
                               @NonNull Button confirmButton,
                               @NonNull Button cancelButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view passed first to the constructor.
        return rootLayout;
    }
}
