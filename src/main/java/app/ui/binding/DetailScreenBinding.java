/*
 * Holds typed references to the six views of a detail screen: a back button, title and subtitle
 * texts, and a scroll view with body text under a RelativeLayout root. All fields are final and
 * set once by the constructor. This class does no lookups of its own, so whoever builds it must
 * pass views that are already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView bodyText;

    public DetailScreenBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ScrollView scrollView,
            @NonNull TextView bodyText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor, which is the view a host
     * attaches or shows as content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
