/*
 * Binds a simple information panel: a title, a body text, a ScrollView and a close button, all
 * supplied by the caller. getRoot returns the RelativeLayout root. Views arrive already resolved
 * and are kept in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView bodyText;
    @NonNull public final TextView titleText;

    /**
     * bodyText and titleText are both TextViews and sit next to each other in the argument list,
     * so swapping them compiles but shows the title as the body.
     */
    public InfoPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ScrollView scrollView, @NonNull TextView bodyText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
