package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen with a swipe refresh layout, a progress bar, an empty state with a title and
 * message, sort, filter and search rows and a count text. emptyTitle, emptyMessage and countText
 * are all TextViews, and the three rows are all LinearLayouts. Their order in the constructor is
 * therefore not checked at compile time.
 */
public final class RefreshableListBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final FrameLayout emptyContainer;
    @NonNull public final TextView emptyTitle;
    @NonNull public final TextView emptyMessage;
    @NonNull public final LinearLayout sortRow;
    @NonNull public final LinearLayout filterRow;
    @NonNull public final LinearLayout searchRow;
    @NonNull public final ImageView searchIcon;
    @NonNull public final TextView countText;
    @NonNull public final RecyclerView itemList;
    @NonNull public final LinearLayout footer;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBinding(
            @NonNull RelativeLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout emptyContainer,
            @NonNull TextView emptyTitle,
            @NonNull TextView emptyMessage,
            @NonNull LinearLayout sortRow,
            @NonNull LinearLayout filterRow,
            @NonNull LinearLayout searchRow,
            @NonNull ImageView searchIcon,
            @NonNull TextView countText,
            @NonNull RecyclerView itemList,
            @NonNull LinearLayout footer,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.sortRow = sortRow;
        this.filterRow = filterRow;
        this.searchRow = searchRow;
        this.searchIcon = searchIcon;
        this.countText = countText;
        this.itemList = itemList;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
