/*
 * Holds the views of a settings-style screen. It mixes a confirm button, an agreement checkbox and
 * a close button with title, label and count texts, icon and logo images, a ScrollView, a
 * RecyclerView and several LinearLayout sections. The constructor takes them in the same order as
 * the field declarations and keeps them in final fields. getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsListBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final Button confirmButton;
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final LinearLayout topLayout;
    @NonNull public final LinearLayout middleLayout;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout optionsLayout;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView labelText;
    @NonNull public final ImageView logoImage;
    @NonNull public final ScrollView contentScroll;
    @NonNull public final LinearLayout listContainer;
    @NonNull public final TextView countText;
    /**
     * Only the view is stored; no adapter or layout manager is set here, so the caller must attach
     * them before the list shows items.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;

    /**
     * Seven of the eighteen views are LinearLayouts: topLayout, middleLayout, optionsLayout,
     * footerLayout, listContainer, leftPanel and rightPanel. Passing them in another order
     * compiles and silently assigns the wrong section to each field.
     */
    public SettingsListBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
            @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout middleLayout, @NonNull TextView titleText,
            @NonNull LinearLayout optionsLayout, @NonNull LinearLayout footerLayout,
            @NonNull ImageButton closeButton, @NonNull ImageView iconImage,
            @NonNull TextView labelText, @NonNull ImageView logoImage,
            @NonNull ScrollView contentScroll, @NonNull LinearLayout listContainer,
            @NonNull TextView countText, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.contentScroll = contentScroll;
        this.listContainer = listContainer;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root only. The RecyclerView and the other sections are reached through the
        // public fields, which stay fixed once constructed.
        return rootLayout;
    }
}
