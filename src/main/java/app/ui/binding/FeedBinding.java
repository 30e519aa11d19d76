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

/**
 * Typed holder for a feed screen; headerLayout is a RelativeLayout nested inside the root
 * RelativeLayout.
 */
public final class FeedBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout actionRow;
    @NonNull public final ImageView avatarImage;
    @NonNull public final ImageView coverImage;
    @NonNull public final FrameLayout mediaFrame;
    @NonNull public final RecyclerView feedList;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final LinearLayout infoRow;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;

    /**
     * The constructor takes five LinearLayouts and two ImageViews next to each other; order must
     * match this signature because the compiler cannot catch swaps.
     */
    public FeedBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mediaFrame,
            @NonNull ImageView coverImage, @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ImageView avatarImage, @NonNull LinearLayout actionRow,
            @NonNull LinearLayout infoRow, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView feedList, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootView;
        this.mediaFrame = mediaFrame;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.avatarImage = avatarImage;
        this.actionRow = actionRow;
        this.infoRow = infoRow;
        this.loadingBar = loadingBar;
        this.feedList = feedList;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer RelativeLayout, never headerLayout.
        return rootLayout;
    }
}
