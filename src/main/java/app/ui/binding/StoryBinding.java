/*
 * Builds the story viewer's view holder. inflate creates the activity_story tree, and the private
 * constructor finds the image, the progress views, the profile views and three buttons by their
 * story_ ids. The screen then works only through these fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/** Views of R.layout.activity_story. */
public final class StoryBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final ImageView storyImage;
    /**
     * The field types must match the views declared under these ids in the layout. Otherwise the
     * assignment in the constructor throws ClassCastException at run time, because findViewById
     * casts to the field's type.
     */
    @NonNull public final StoriesProgressView storiesProgressView;
    @NonNull public final CircleImageView profileImage;
    @NonNull public final TextView usernameText;
    @NonNull public final ImageButton downloadButton;
    @NonNull public final ImageButton reportButton;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ProgressBar progressBar;

    private StoryBinding(@NonNull RelativeLayout root) {
        this.root = root;
        storyImage = root.findViewById(R.id.story_storyImage);
        storiesProgressView = root.findViewById(R.id.story_progressView);
        profileImage = root.findViewById(R.id.story_profileImage);
        usernameText = root.findViewById(R.id.story_usernameText);
        downloadButton = root.findViewById(R.id.story_downloadButton);
        reportButton = root.findViewById(R.id.story_reportButton);
        closeButton = root.findViewById(R.id.story_closeButton);
        progressBar = root.findViewById(R.id.story_progressBar);
    }

    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached. The caller must place getRoot
        // on screen, for example through setContentView.
        return new StoryBinding((RelativeLayout) inflater.inflate(R.layout.activity_story, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
