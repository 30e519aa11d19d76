/*
 * Keeps the views of a list screen built on a SwipeRefreshLayout and a RecyclerView. It also has
 * back, favorite, share, menu and retry buttons, an empty-state text, a placeholder image, a
 * progress bar and an embedded reason counts block. Every view is passed in already resolved and
 * stored in a final field, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final TextView emptyText;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final ImageButton favoriteButton;
    @NonNull public final ImageView placeholderImage;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Button retryButton;
    @NonNull public final ImageButton shareButton;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    /**
     * This field holds a whole ReasonCountsBinding. The six count views are reached as
     * includedStats.reasonCount1 through reasonCount6, and includedStats.getRoot gives that
     * block's own LinearLayout.
     */
    @NonNull public final ReasonCountsBinding includedStats;
    @NonNull public final ImageButton menuButton;
    @NonNull public final ProgressBar progressBar;

    /**
     * The progress bar comes second in the argument list although it is declared last. Four
     * parameters are ImageButtons, so a caller that reorders them compiles but binds the buttons
     * to the wrong fields.
     */
    public RecyclerScreenBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull ImageButton backButton, @NonNull FrameLayout frameContainer,
            @NonNull ImageButton favoriteButton, @NonNull ImageButton shareButton,
            @NonNull ImageButton menuButton, @NonNull RecyclerView recyclerView,
            @NonNull ReasonCountsBinding includedStats, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Button retryButton, @NonNull TextView emptyText,
            @NonNull ImageView placeholderImage, @NonNull LinearLayout bottomBar,
            @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.frameContainer = frameContainer;
        this.bottomBar = bottomBar;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.favoriteButton = favoriteButton;
        this.placeholderImage = placeholderImage;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.shareButton = shareButton;
        this.swipeRefresh = swipeRefresh;
        this.includedStats = includedStats;
        this.menuButton = menuButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
