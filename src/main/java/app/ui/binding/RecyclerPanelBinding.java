/*
 * Stores a RelativeLayout root, a LinearLayout, an ImageButton and a RecyclerView, and returns the
 * root from getRoot.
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
 * Panel with recycler view and a button.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout listLayout;
    /**
     * Only the reference is kept; adding click listeners is left to the caller.
     */
    @NonNull public final ImageButton addButton;
    /**
     * Stored without an adapter or layout manager; the list shows nothing until the caller
     * attaches both.
     */
    @NonNull public final RecyclerView recyclerList;

    public RecyclerPanelBinding(@NonNull RelativeLayout rootLayout,
                                @NonNull LinearLayout listLayout,
                                @NonNull ImageButton addButton,
                                @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.addButton = addButton;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout rather than listLayout.
        return rootLayout;
    }
}
