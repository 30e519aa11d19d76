/*
 * Inflates the pinned message screen without a parent and keeps typed references to its back
 * button and the sender and message texts, filled by id lookups in the private constructor.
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

/** Views of R.layout.activity_view_pinned_messages. The pinned message of a chat: sender and text. */
public final class PinnedMessagesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final TextView pinnedText;

    /**
     * Unchecked findViewById calls; an id missing from the layout leaves its field null.
     */
    private PinnedMessagesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.senderText = rootView.findViewById(R.id.senderText);
        this.pinnedText = rootView.findViewById(R.id.pinnedText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinnedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new PinnedMessagesBinding((LinearLayout) inflater.inflate(R.layout.activity_view_pinned_messages, null, false));
    }
}
