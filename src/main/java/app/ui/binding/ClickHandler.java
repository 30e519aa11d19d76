package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nested binding for the post content included in a post screen (EmojiRainBinding2.innerBinding);
 * its screen reaches it only through getRoot.
 */
public final class ClickHandler implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Only wraps an existing view; no child views are looked up or inflated here.
     */
    public ClickHandler(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
