/*
 * Keeps the views of a list screen with a loading state: a RecyclerView, a ProgressBar, an image,
 * a content frame, and top and bottom bars. The constructor takes them in field order, and getRoot
 * returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLoadingBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageView imageView;
    @NonNull public final LinearLayout topBar;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RecyclerView itemList;

    /**
     * topBar and bottomBar are both LinearLayouts and adjacent in the argument list. Reversing
     * them compiles but binds the bars the wrong way round.
     */
    public ListLoadingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull ImageView imageView, @NonNull LinearLayout topBar,
            @NonNull LinearLayout bottomBar, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView itemList) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
