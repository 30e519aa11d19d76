/*
 * Wraps the inflated message-restriction layout and keeps its back button and three radio options
 * as fields. A screen calls inflate once, shows getRoot, and then reads these fields instead of
 * searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/** Views of R.layout.activity_chat_settings_restrict_messageable. Who may start a chat with the user: three radio options. */
public final class RestrictMessageableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RadioButton optionEveryone;
    @NonNull
    public final RadioButton optionFollowed;
    @NonNull
    public final RadioButton optionNobody;

    /**
     * Each lookup runs once, here. findViewById searches the root and everything under it, so each
     * id must be inside this layout for its field to be found.
     */
    private RestrictMessageableBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.optionEveryone = rootView.findViewById(R.id.optionEveryone);
        this.optionFollowed = rootView.findViewById(R.id.optionFollowed);
        this.optionNobody = rootView.findViewById(R.id.optionNobody);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestrictMessageableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is returned unattached. The cast throws
        // ClassCastException if the layout's top view is not a LinearLayout.
        return new RestrictMessageableBinding((LinearLayout) inflater.inflate(R.layout.activity_chat_settings_restrict_messageable, null, false));
    }
}
