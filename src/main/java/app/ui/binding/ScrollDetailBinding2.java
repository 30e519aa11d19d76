/*
 * Holds the views of a scrolling detail screen: a RelativeLayout root, a nested ItemCounterBinding
 * for the header, a back button, a ScrollView, a content layout, and title, subtitle and body text
 * views. The constructor stores each once, and callers read them through public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollDetailBinding2 implements ViewBinding {

    @NonNull public final RelativeLayout root;
    /**
     * A binding object, not a View, passed second to the constructor. Its widgets are reached
     * through its own fields.
     */
    @NonNull public final ItemCounterBinding headerBinding;
    @NonNull public final ImageButton backButton;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * Callers set the text of these three TextViews. Long body text scrolls only if the layout
     * places it inside scrollView.
     */
    @NonNull public final TextView bodyText;

    public ScrollDetailBinding2(
            @NonNull RelativeLayout root,
            @NonNull ItemCounterBinding headerBinding,
            @NonNull ImageButton backButton,
            @NonNull LinearLayout contentLayout,
            @NonNull ScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView bodyText) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
