/*
 * Wraps a results screen under a root RelativeLayout: a progress bar, an image, a menu button, a
 * RecyclerView, an empty-state text, and an inner RelativeLayout. The two RelativeLayout fields
 * are distinct slots. rootLayout is what getRoot returns, and contentLayout is held as a child
 * reference. The constructor takes them first and last, and all fields are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ResultListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * The root and contentLayout share a type, so the first and last arguments must not be
     * swapped; the compiler would accept the swap without complaint.
     */
    public ResultListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
            @NonNull ImageButton menuButton, @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText, @NonNull RelativeLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
