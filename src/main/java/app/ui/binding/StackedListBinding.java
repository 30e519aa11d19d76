/*
 * Holds a LinearLayout root with a progress bar, three section layouts named top, middle and
 * bottom, and a RecyclerView. The constructor assigns each once to a public final field, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StackedListBinding implements ViewBinding {

    @NonNull public final LinearLayout root;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout topSection;
    @NonNull public final LinearLayout middleSection;
    @NonNull public final LinearLayout bottomSection;
    @NonNull public final RecyclerView itemList;

    /**
     * The three LinearLayout section arguments sit next to each other after progressBar, so their
     * order decides which view each field names.
     */
    public StackedListBinding(
            @NonNull LinearLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout topSection,
            @NonNull LinearLayout middleSection,
            @NonNull LinearLayout bottomSection,
            @NonNull RecyclerView itemList) {
        this.root = root;
        this.progressBar = progressBar;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
