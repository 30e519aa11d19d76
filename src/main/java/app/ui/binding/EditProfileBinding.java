/*
 * Holds the profile editing views, each looked up once in the private constructor under an id with
 * the editProfile_ prefix. inflate builds the binding with no parent and casts the root to
 * LinearLayout. getRoot returns it typed only as View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Views of R.layout.activity_edit_profile. */
public final class EditProfileBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageButton backButton;
    @NonNull public final Button saveButton;
    @NonNull public final CircleImageView profileImage;
    @NonNull public final TextView changePhoto;
    @NonNull public final EditText fullNameInput;
    @NonNull public final EditText bioInput;
    @NonNull public final EditText websiteInput;
    /**
     * A TextView like the others; the binding neither fills it nor sets when it shows.
     */
    @NonNull public final TextView savedHint;

    private EditProfileBinding(@NonNull LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.editProfile_backButton);
        saveButton = root.findViewById(R.id.editProfile_saveButton);
        profileImage = root.findViewById(R.id.editProfile_profileImage);
        changePhoto = root.findViewById(R.id.editProfile_changePhoto);
        fullNameInput = root.findViewById(R.id.editProfile_fullNameInput);
        bioInput = root.findViewById(R.id.editProfile_bioInput);
        websiteInput = root.findViewById(R.id.editProfile_websiteInput);
        savedHint = root.findViewById(R.id.editProfile_savedHint);
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return new EditProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_edit_profile, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
