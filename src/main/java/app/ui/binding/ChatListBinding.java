/*
 * Stores ten views in public final fields: a RelativeLayout root plus nested layouts, three images
 * and an ImageButton. The root is exposed through getRoot, as the ViewBinding contract requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View with several layout sections, images and a back button.
 */
public final class ChatListBinding implements ViewBinding {
    /**
     * getRoot returns this field, so this is the view to add to a parent or pass to
     * setContentView.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout topLayout;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final LinearLayout bottomLayout;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final ImageView avatarImage;
    @NonNull public final ImageView iconImage;
    @NonNull public final RelativeLayout footerLayout;
    /**
     * This is the only button-type field here, and the binding registers no listeners, so the
     * caller must attach click handling.
     */
    @NonNull public final ImageButton backButton;
    @NonNull public final ImageView logoImage;

    /**
     * Arguments are matched to fields purely by position. Several share a type: three ImageViews,
     * and four RelativeLayouts counting the root. A swapped pair therefore compiles and only shows
     * up as the wrong view at run time.
     */
    public ChatListBinding(@NonNull RelativeLayout rootLayout,
                           @NonNull LinearLayout topLayout,
                           @NonNull RelativeLayout contentLayout,
                           @NonNull LinearLayout bottomLayout,
                           @NonNull RelativeLayout headerLayout,
                           @NonNull ImageView avatarImage,
                           @NonNull ImageView iconImage,
                           @NonNull RelativeLayout footerLayout,
                           @NonNull ImageButton backButton,
                           @NonNull ImageView logoImage) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
