/*
 * Holds a LinearLayout root, four pairs of a LinearLayout with its ImageView, and one TextView in
 * public final fields, and returns the root from getRoot.
 */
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
    @NonNull public final LinearLayout bottomsheetDeleteButton;
    @NonNull public final ImageView bottomsheetDeleteButtonIcon;
    @NonNull public final LinearLayout bottomsheetLeaveGroup;
    @NonNull public final ImageView bottomsheetLeaveGroupIcon;
    @NonNull public final LinearLayout bottomsheetPinButton;
    @NonNull public final ImageView bottomsheetPinButtonIcon;
    /**
     * The only TextView. It sits between the pin icon and the view-group layout in both the field
     * list and the argument list.
     */
    @NonNull public final TextView bottomsheetPinText;
    @NonNull public final LinearLayout bottomsheetViewgroupButton;
    @NonNull public final ImageView bottomsheetViewgroupButtonIcon;

    /**
     * Fields are filled from arguments by position, not by parameter name. headerLayout and
     * avatarImage become the delete button and icon, bodyLayout and iconImage the leave-group
     * pair, and actionLayout and badgeImage the pin pair. nameText becomes the pin text, and
     * footerLayout and logoImage the view-group pair.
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
        this.rootLayout = rootLayout;
        this.bottomsheetDeleteButton = headerLayout;
        this.bottomsheetDeleteButtonIcon = avatarImage;
        this.bottomsheetLeaveGroup = bodyLayout;
        this.bottomsheetLeaveGroupIcon = iconImage;
        this.bottomsheetPinButton = actionLayout;
        this.bottomsheetPinButtonIcon = badgeImage;
        this.bottomsheetPinText = nameText;
        this.bottomsheetViewgroupButton = footerLayout;
        this.bottomsheetViewgroupButtonIcon = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, which is not one of the four paired layouts.
        return rootLayout;
    }
}
