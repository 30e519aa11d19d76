/*
 * Finds the message editor's back button, text field and save button once, by id, after inflation.
 * inflate requires a LinearLayout root, and getRoot returns it with that type. The binding only
 * holds views and wires none of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/** Views of R.layout.activity_edit_message. Editing one chat message: its text field and the save button. */
public final class EditMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final Button saveButton;

    private EditMessageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.messageInput = rootView.findViewById(R.id.messageInput);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return new EditMessageBinding((LinearLayout) inflater.inflate(R.layout.activity_edit_message, null, false));
    }
}
