/*
 * Stores a LinearLayout root with two nested LinearLayouts and a TextView, and returns the root
 * from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Info panel with header and body.
 */
public final class InfoPanelBinding2 implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout blockButton;
    @NonNull public final TextView blockButtonText;
    @NonNull public final LinearLayout chatSettingsButton;

    /**
     * Arguments map by position: headerLayout becomes blockButton, labelText becomes
     * blockButtonText and bodyLayout becomes chatSettingsButton. Callers must follow this order,
     * not the parameter names.
     */
    public InfoPanelBinding2(@NonNull LinearLayout rootLayout,
                             @NonNull LinearLayout headerLayout,
                             @NonNull TextView labelText,
                             @NonNull LinearLayout bodyLayout) {
        this.rootLayout = rootLayout;
        this.blockButton = headerLayout;
        this.blockButtonText = labelText;
        this.chatSettingsButton = bodyLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
