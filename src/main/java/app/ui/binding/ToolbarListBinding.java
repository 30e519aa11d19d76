/*
 * Stores a RelativeLayout root, a LinearLayout named toolbarLayout, an ImageButton and a
 * RecyclerView, and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Screen with toolbar and list content.
 */
public final class ToolbarListBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout toolbarLayout;
    @NonNull public final ImageButton menuButton;
    /**
     * No adapter or layout manager is attached here; a RecyclerView shows no rows until the caller
     * sets both.
     */
    @NonNull public final RecyclerView recyclerList;

    public ToolbarListBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull LinearLayout toolbarLayout,
                              @NonNull ImageButton menuButton,
                              @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.menuButton = menuButton;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout rather than toolbarLayout, which is a separate field.
        return rootLayout;
    }
}
