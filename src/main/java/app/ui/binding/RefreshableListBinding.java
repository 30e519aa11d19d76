/*
 * Binds a list screen. The static bind method looks up each required child of a given root view by
 * resource id and stops at the first one that is absent; if all are found, it builds an instance
 * whose public final fields point at those views. The lookups run in constructor-argument order
 * and each sets id before searching, so on failure the exception names the first missing view. The
 * footer reference is stored twice, as footer and as followRequestsSection, so both fields point
 * to one LinearLayout.
 */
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
import androidx.viewbinding.ViewBindings;
import com.evrovan.nnkphbs.patriots.R;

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
    /**
     * Looked up as a child of the root like the other views. Its refreshing state and refresh
     * listener are left to calling code.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    /** The footer again: the follow-requests row the request click listeners hide. */
    @NonNull public final LinearLayout followRequestsSection;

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
        // This is the same object as footer, not a copy. Changing or hiding either field affects
        // the one view, and bind does no separate id lookup for it.
        this.followRequestsSection = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The one method here that finds views itself. It takes an already inflated view, which must
     * be a RelativeLayout because the final cast throws ClassCastException otherwise. It either
     * returns a fully populated binding or throws.
     */
    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still available after a
        // break into the error path below.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that is missing.
        missingId: {
            id = R.id.progressBar;
            // findChildViewById returns null when no matching view is found, and each check that
            // follows tests for that null.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.emptyContainer;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.emptyTitle;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.sortRow;
            LinearLayout sortRow = ViewBindings.findChildViewById(rootView, id);
            if (sortRow == null) {
                break missingId;
            }

            id = R.id.filterRow;
            LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = R.id.searchRow;
            LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
            if (searchRow == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root itself is not looked up but
            // cast, so the caller must pass the top RelativeLayout of the layout.
            return new RefreshableListBinding((RelativeLayout) rootView, progressBar,
                    emptyContainer, emptyTitle, emptyMessage, sortRow, filterRow, searchRow,
                    searchIcon, countText, itemList, footer, refreshLayout);
        }
        // Runs only after a break. getResourceName turns the integer id into its
        // package:type/entry name, so a missing empty title view gives a message ending in
        // id/emptyTitle. This local variable shares the label's name, which Java allows because
        // labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is fatal. No partial binding is returned, and no later view is looked up
        // once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
