/*
 * Collects the views of a profile editing screen under a RelativeLayout root. These include two
 * images, name, email and phone text, three seek bars, two Material switches, several buttons, a
 * scroll view, a RecyclerView, a footer and a nested ContainerBinding. The constructor stores
 * every reference in a public final field and getRoot returns the root, so screen code reads and
 * updates widgets directly through this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ProfileEditBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final LinearLayout contentLayout;
    /**
     * There are two image fields. avatarImage is a plain ImageView, while profileImage is a
     * ShapeableImageView, which supports Material shape appearance such as rounded corners.
     * Loading an image into one leaves the other unchanged.
     */
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView nameText;
    @NonNull public final Button primaryButton;
    @NonNull public final Button secondaryButton;
    @NonNull public final ImageButton backButton;
    @NonNull public final ShapeableImageView profileImage;
    @NonNull public final LinearLayout bioLayout;
    @NonNull public final ImageButton editButton;
    @NonNull public final ScrollView scrollView;
    /**
     * This class gives the three SeekBars no listeners and no range. Their max, progress and
     * change listeners are whatever the layout or the calling code sets.
     */
    @NonNull public final SeekBar brightnessSeekBar;
    @NonNull public final SeekBar contrastSeekBar;
    @NonNull public final SeekBar volumeSeekBar;
    /**
     * SwitchMaterial state is read with isChecked. A checked-change listener set by a caller also
     * fires on a programmatic setChecked that changes the state, so restoring saved values can
     * trigger it.
     */
    @NonNull public final SwitchMaterial notificationSwitch;
    @NonNull public final SwitchMaterial privacySwitch;
    @NonNull public final TextView emailText;
    @NonNull public final TextView phoneText;
    @NonNull public final RecyclerView itemList;
    @NonNull public final TextView footerText;
    @NonNull public final LinearLayout footer;
    /**
     * A nested binding object passed as the last constructor argument. Its widgets are reached
     * through its own fields.
     */
    @NonNull public final ContainerBinding settingsBinding;

    /**
     * Takes twenty-two positional arguments, and several share a type (TextView, Button, SeekBar,
     * SwitchMaterial). They must follow the field order exactly, because a swapped pair still
     * compiles and wires the wrong widgets.
     */
    public ProfileEditBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull ImageButton backButton,
            @NonNull ShapeableImageView profileImage,
            @NonNull LinearLayout bioLayout,
            @NonNull ImageButton editButton,
            @NonNull ScrollView scrollView,
            @NonNull SeekBar brightnessSeekBar,
            @NonNull SeekBar contrastSeekBar,
            @NonNull SeekBar volumeSeekBar,
            @NonNull SwitchMaterial notificationSwitch,
            @NonNull SwitchMaterial privacySwitch,
            @NonNull TextView emailText,
            @NonNull TextView phoneText,
            @NonNull RecyclerView itemList,
            @NonNull TextView footerText,
            @NonNull LinearLayout footer,
            @NonNull ContainerBinding settingsBinding) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backButton = backButton;
        this.profileImage = profileImage;
        this.bioLayout = bioLayout;
        this.editButton = editButton;
        this.scrollView = scrollView;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.notificationSwitch = notificationSwitch;
        this.privacySwitch = privacySwitch;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.footer = footer;
        this.settingsBinding = settingsBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
