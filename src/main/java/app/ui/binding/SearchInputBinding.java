/*
 * Stores a RelativeLayout root, two TextViews, a Button, an ImageButton and a plain EditText, and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Search input panel.
 */
public final class SearchInputBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    /**
     * titleText and subtitleText are both TextViews and adjacent in the argument list, so their
     * order alone decides which field gets which view.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final Button searchButton;
    @NonNull public final ImageButton clearButton;
    /**
     * A plain platform EditText with no wrapping layout, so hints and errors are set on the
     * EditText itself.
     */
    @NonNull public final EditText searchInput;

    public SearchInputBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull Button searchButton,
                              @NonNull ImageButton clearButton,
                              @NonNull EditText searchInput) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
