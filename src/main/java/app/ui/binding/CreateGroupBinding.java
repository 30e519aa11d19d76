/*
 * Collects every control of the group form, looked up by id in the private constructor, so the
 * screen reaches them as final fields instead of repeating findViewById. inflate is the only
 * builder: it inflates the layout with no parent and casts its root to LinearLayout, which the
 * layout must therefore be. getRoot hands back that same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import de.hdodenhof.circleimageview.CircleImageView;

/** Views of R.layout.activity_create_group. First step of creating or editing a group: picture, name, description and switches. */
public final class CreateGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CircleImageView groupImage;
    @NonNull
    public final ImageButton deleteImageButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText descriptionInput;
    @NonNull
    public final SwitchMaterial privateSwitch;
    @NonNull
    public final SwitchMaterial hideJoinedLeftHintsSwitch;
    /**
     * A button of its own beside hideJoinedLeftHintsSwitch; the binding sets no listener on it or
     * on any other view.
     */
    @NonNull
    public final ImageButton hideJoinedLeftHintsInfo;
    @NonNull
    public final LinearLayout advancedSettingsButton;
    @NonNull
    public final Button confirmButton;

    /**
     * Each id is resolved once here, so every field points into this one inflated tree for the
     * binding's whole life.
     */
    private CreateGroupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.groupImage = rootView.findViewById(R.id.groupImage);
        this.deleteImageButton = rootView.findViewById(R.id.deleteImageButton);
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.descriptionInput = rootView.findViewById(R.id.descriptionInput);
        this.privateSwitch = rootView.findViewById(R.id.privateSwitch);
        this.hideJoinedLeftHintsSwitch = rootView.findViewById(R.id.hideJoinedLeftHintsSwitch);
        this.hideJoinedLeftHintsInfo = rootView.findViewById(R.id.hideJoinedLeftHintsInfo);
        this.advancedSettingsButton = rootView.findViewById(R.id.advancedSettingsButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return new CreateGroupBinding((LinearLayout) inflater.inflate(R.layout.activity_create_group, null, false));
    }
}
