/*
 * Gives a screen the back button and the message text view of the selectable-message layout, each
 * looked up once when inflate builds the binding; getRoot is the view the screen displays.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/** Views of R.layout.activity_view_message_selectable. Selectable text of one message under a back button. */
public final class SelectableMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView messageText;

    private SelectableMessageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.messageText = rootView.findViewById(R.id.messageText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must put getRoot on screen
        // itself. The cast fails with ClassCastException unless the top view is a LinearLayout.
        return new SelectableMessageBinding((LinearLayout) inflater.inflate(R.layout.activity_view_message_selectable, null, false));
    }
}
