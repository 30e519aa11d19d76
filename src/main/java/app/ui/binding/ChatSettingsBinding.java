/*
 * Finds the chat settings screen's back button and its two row views once, by id, right after
 * inflation. inflate casts the layout root to LinearLayout, and getRoot returns it with that type,
 * so callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/** Views of R.layout.activity_chat_settings. Chat settings: mark all read and the link to who may message the user. */
public final class ChatSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout markAllReadButton;
    @NonNull
    public final LinearLayout restrictMessageableButton;

    private ChatSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.markAllReadButton = rootView.findViewById(R.id.markAllReadButton);
        this.restrictMessageableButton = rootView.findViewById(R.id.restrictMessageableButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller makes getRoot its content view.
        return new ChatSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_chat_settings, null, false));
    }
}
