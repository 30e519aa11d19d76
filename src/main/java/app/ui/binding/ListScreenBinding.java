/*
 * Holds the views of a list screen under a RelativeLayout root: a bottom bar, a back button, a
 * RecyclerView for the items, and a TextView for the empty state. Every reference is final and
 * given through the constructor. The class looks nothing up itself, so it reflects only whatever
 * views its creator found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    public ListScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout bottomBar, @NonNull ImageButton backButton,
            @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.backButton = backButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    /**
     * The root returned here is rootLayout, not the RecyclerView or the bottom bar.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
