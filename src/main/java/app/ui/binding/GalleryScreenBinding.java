package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a gallery screen; all fields are final and set once.
 */
public final class GalleryScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout listPanel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView captionText;

    /**
     * Views are stored exactly as passed; keep this parameter order in step with any caller that
     * builds the binding.
     */
    public GalleryScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView imageView, @NonNull ImageButton menuButton,
            @NonNull LinearLayout listPanel, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.menuButton = menuButton;
        this.listPanel = listPanel;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.captionText = captionText;
    }

    /**
     * Returns rootLayout, not listPanel, as the top view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
