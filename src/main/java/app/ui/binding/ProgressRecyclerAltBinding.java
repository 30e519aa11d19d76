/*
 * Holds a RelativeLayout root, a progress bar, a content layout, a refresh button and a
 * RecyclerView, each set once in the constructor and exposed as a public final field. Its fields
 * and constructor match ProgressRecyclerBinding one for one, but the two are distinct types and
 * cannot be assigned to each other.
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

public final class ProgressRecyclerAltBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageButton refreshButton;
    @NonNull public final RecyclerView itemList;

    public ProgressRecyclerAltBinding(
            @NonNull RelativeLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageButton refreshButton,
            @NonNull RecyclerView itemList) {
        this.root = root;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.refreshButton = refreshButton;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
