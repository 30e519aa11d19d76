/*
 * Inflates the global chat info layout with no parent and keeps typed references to its back
 * button, scroll container, round group picture, two texts and the mute row. The private
 * constructor is reached only through inflate and fills each field by id under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Views of R.layout.activity_group_info_global_chat. Info page of the global chat: its picture, name, description and mute row. */
public final class GlobalChatInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CircleImageView groupImage;
    @NonNull
    public final TextView copyableText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout muteButton;

    /**
     * Plain findViewById lookups: an id absent from the layout leaves its field null rather than
     * failing.
     */
    private GlobalChatInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.groupImage = rootView.findViewById(R.id.groupImage);
        this.copyableText = rootView.findViewById(R.id.copyableText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.muteButton = rootView.findViewById(R.id.muteButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so they are set
        // when the caller attaches it.
        return new GlobalChatInfoBinding((LinearLayout) inflater.inflate(R.layout.activity_group_info_global_chat, null, false));
    }
}
