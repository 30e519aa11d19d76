package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Card view with several image sections and a text.
 */
public final class ProfileCardBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final ImageView avatarImage;
    @NonNull public final LinearLayout bodyLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final ImageView badgeImage;
    @NonNull public final TextView nameText;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final ImageView logoImage;

    /**
     * Several ImageView and LinearLayout parameters alternate; argument order must follow this
     * list because the types cannot tell them apart.
     */
    public ProfileCardBinding(@NonNull LinearLayout rootLayout,
                              @NonNull LinearLayout headerLayout,
                              @NonNull ImageView avatarImage,
                              @NonNull LinearLayout bodyLayout,
                              @NonNull ImageView iconImage,
                              @NonNull LinearLayout actionLayout,
                              @NonNull ImageView badgeImage,
                              @NonNull TextView nameText,
                              @NonNull LinearLayout footerLayout,
                              @NonNull ImageView logoImage) {
        // Each field takes the matching parameter once.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer LinearLayout is returned as the root, not the header or footer layouts.
        return rootLayout;
    }
}
