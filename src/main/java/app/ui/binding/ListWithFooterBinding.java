/*
 * Bundles the views of a list screen: a RelativeLayout root, a header with a menu button, a
 * progress bar, a RecyclerView for items and a footer. The constructor stores each one once as a
 * public final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithFooterBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final ImageButton menuButton;
    @NonNull public final ProgressBar progressBar;
    /**
     * This class sets no adapter or layout manager. Code using the binding must attach both to
     * itemList before any rows appear.
     */
    @NonNull public final RecyclerView itemList;
    @NonNull public final LinearLayout footer;

    public ListWithFooterBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageButton menuButton,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemList,
            @NonNull LinearLayout footer) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
