/*
 * Wraps the feed settings screen's already inflated view tree in typed fields. bind casts the
 * given root to a LinearLayout, looks up the back button and both repost radio buttons beneath it
 * by id, and passes all four to the constructor. getRoot later returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Views of the feed settings screen (activity_feed_settings): back button and the two repost
 * choices that FeedSettingsListener sets.
 */
public final class FeedSettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageButton backButton;
    @NonNull public final RadioButton allowRepostButton;
    @NonNull public final RadioButton disallowRepostButton;

    public FeedSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton backButton,
                               @NonNull RadioButton allowRepostButton,
                               @NonNull RadioButton disallowRepostButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.allowRepostButton = allowRepostButton;
        this.disallowRepostButton = disallowRepostButton;
    }

    @NonNull
    public static FeedSettingsBinding bind(@NonNull View root) {
        // findViewById yields null when no descendant has the id, and casting null succeeds, so a
        // missing view reaches the constructor as null instead of failing here. A root that is not
        // a LinearLayout throws ClassCastException.
        return new FeedSettingsBinding((LinearLayout) root,
                (ImageButton) root.findViewById(R.id.feedsettings_back),
                (RadioButton) root.findViewById(R.id.feedsettings_allow_repost),
                (RadioButton) root.findViewById(R.id.feedsettings_disallow_repost));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
