/*
 * Report button handler in the story viewer. It calls b() on the stories progress view, then shows
 * a two-button dialog with the report description, a cancel button and a yes button. Confirming
 * opens the report screen through FragmentLauncher for the story held by the
 * StoryImageLoadCallback that installed this listener.
 */
package app.stories;

import android.view.View;

import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import app.moderation.FragmentLauncher;

public final class ReportStoryClickListener implements View.OnClickListener {

    public final StoryImageLoadCallback activity;

    @Override
    public void onClick(View v) {
        activity.activity.binding.storiesProgressView.b();
        // The story is read only when "yes" is tapped; the cancel button has no listener (null).
        View.OnClickListener confirmListener = v2 -> {
            String storyId = activity.story.getStoryid();
            String receiverId = activity.story.getUserid();
            // The id passed to FragmentLauncher is built by a_2.e from the story id, the "_&%&_"
            // string and the owner's id, and the owner id is also passed separately as the last
            // argument.
            String combinedId = androidx.browser.browseractions.a_2.e(storyId, "_&%&_", receiverId);
            FragmentLauncher.show(activity.activity, combinedId, null, false, 3, false, receiverId);
        };
        DialogTwoButtons dialog = new DialogTwoButtons(activity.activity, "", activity.activity.getString(R.string.report_story_desc), activity.activity.getString(R.string.cancel), activity.activity.getString(R.string.yes), null, confirmListener);
        dialog.createAndShow();
    }

    public ReportStoryClickListener(StoryImageLoadCallback storyImageLoadCallback) {
        this.activity = storyImageLoadCallback;
    }
}
