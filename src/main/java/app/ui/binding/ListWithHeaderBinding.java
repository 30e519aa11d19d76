/*
 * Holds the views of a list screen: a header with a menu button, a RecyclerView and a separate
 * text view. The constructor assigns each once to a public final field, and getRoot returns the
 * RelativeLayout root.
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

public final class ListWithHeaderBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final ImageButton menuButton;
    @NonNull public final RecyclerView itemList;
    /**
     * Nothing here switches between this text and itemList; any such toggling is left to the
     * caller.
     */
    @NonNull public final TextView emptyText;

    public ListWithHeaderBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageButton menuButton,
            @NonNull RecyclerView itemList,
            @NonNull TextView emptyText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
