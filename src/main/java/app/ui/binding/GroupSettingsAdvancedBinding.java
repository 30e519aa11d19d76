/*
 * Inflates the advanced group settings layout and exposes as typed fields its back button, two
 * radio groups, two switches with their hint buttons, and the layout around the second switch.
 * inflate creates the tree without a parent, the private constructor resolves every field by id
 * below the root, and getRoot returns that root as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of R.layout.activity_group_settings_advanced. A group's advanced settings: send permission, slow mode and the welcome hint switches. */
public final class GroupSettingsAdvancedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    /**
     * Exposed as a RadioGroup, so the checked option is reached through the group rather than
     * through separate button fields.
     */
    @NonNull
    public final RadioGroup permissionGroup;
    @NonNull
    public final RadioGroup slowModeGroup;
    @NonNull
    public final SwitchMaterial showWelcomeDialogSwitch;
    @NonNull
    public final ImageButton welcomeHintButton;
    @NonNull
    public final LinearLayout welcomeDialogAlwaysLayout;
    @NonNull
    public final SwitchMaterial showWelcomeDialogAlwaysSwitch;
    @NonNull
    public final ImageButton welcomeAlwaysHintButton;

    /**
     * Each field comes from findViewById, which returns null for an id the layout lacks. Nothing
     * stops construction in that case.
     */
    private GroupSettingsAdvancedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.permissionGroup = rootView.findViewById(R.id.permissionGroup);
        this.slowModeGroup = rootView.findViewById(R.id.slowModeGroup);
        this.showWelcomeDialogSwitch = rootView.findViewById(R.id.showWelcomeDialogSwitch);
        this.welcomeHintButton = rootView.findViewById(R.id.welcomeHintButton);
        this.welcomeDialogAlwaysLayout = rootView.findViewById(R.id.welcomeDialogAlwaysLayout);
        this.showWelcomeDialogAlwaysSwitch = rootView.findViewById(R.id.showWelcomeDialogAlwaysSwitch);
        this.welcomeAlwaysHintButton = rootView.findViewById(R.id.welcomeAlwaysHintButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's top view to be a LinearLayout; otherwise inflate throws
        // ClassCastException.
        return new GroupSettingsAdvancedBinding((LinearLayout) inflater.inflate(R.layout.activity_group_settings_advanced, null, false));
    }
}
