/*
 * Holds a detail screen's title, subtitle and body TextViews, a ScrollView and a back button.
 * getRoot returns the RelativeLayout root. The constructor stores the supplied views without any
 * lookup or checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final TextView bodyText;
    @NonNull public final ScrollView contentScroll;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    /**
     * bodyText comes first, while the other two TextViews come last, apart from it. With three
     * TextView parameters, a positional mix-up still compiles.
     */
    public ScrollDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
            @NonNull ImageButton backButton, @NonNull ScrollView contentScroll,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.bodyText = bodyText;
        this.contentScroll = contentScroll;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
