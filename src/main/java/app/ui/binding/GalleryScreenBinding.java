/*
 * Inflates a screen layout and wraps its root RelativeLayout plus six child views in one immutable
 * holder: an image, a menu button, a list panel, a progress bar, a recycler view and a caption.
 * inflate is the only way shown to build one from a layout. It inflates the layout, optionally
 * attaches it to the parent, then looks up each child by id in a fixed order. The first child that
 * is not found stops the lookups and raises a NullPointerException naming that id's resource, so a
 * layout edit that drops or renames one of these ids fails here rather than later when the view is
 * used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrovan.nnkphbs.patriots.R;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Returns a binding whose fields are all non-null. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly. When it is false, parent may be null and
     * the root stays detached for the caller to add.
     */
    @NonNull
    public static GalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent (if any) only supplies layout params.
        View rootView = inflater.inflate(R.layout.fragment_chat_overview, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that is missing.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.listPanel;
            LinearLayout listPanel = ViewBindings.findChildViewById(rootView, id);
            if (listPanel == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // throws ClassCastException here, after all six children were already found.
            return new GalleryScreenBinding((RelativeLayout) rootView, imageView, menuButton,
                    listPanel, progressBar, recyclerView, captionText);
        }
        // This is reached only through a break, so id holds the missing view's id. getResourceName
        // turns it into the full package:type/entry name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
