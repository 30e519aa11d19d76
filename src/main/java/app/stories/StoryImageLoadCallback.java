/*
 * Receives the result of loading the current story's image in the story viewer. On success it runs
 * the first-progress step once per activity, hides the spinner and binds the download and report
 * buttons to this story. On failure it skips the story, shows an error toast and hides the
 * spinner.
 */
package app.stories;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.loading.LoadListener;

import app.models.Story;

public final class StoryImageLoadCallback implements LoadListener<Drawable> {

    public final StoryActivity activity;
    public final Story story;

    @Override
    public void onLoaded(Drawable obj) {
        Drawable result = (Drawable) obj;
        // The activity's storiesStarted flag limits this to the first image that loads; later
        // stories leave the progress view alone.
        if (!activity.storiesStarted) {
            // start the first progress bar once the first story image is shown
            ((jp.shts.android.storiesprogressview.a_2) activity.binding.storiesProgressView.e.get(0)).b();
            activity.storiesStarted = true;
        }

        activity.binding.progressBar.setVisibility(View.GONE);
        // New listeners are made on every load, so the buttons always refer to the story this
        // callback was built with.
        activity.binding.downloadButton.setOnClickListener(new StoryPermissionClickListener(this));
        activity.binding.reportButton.setOnClickListener(new ReportStoryClickListener(this));
    }

    @Override
    public void onFailed() {
        // Uses INVISIBLE rather than the GONE used on success, so the spinner keeps its layout
        // space.
        activity.skipStory(true);
        ToastUsus.showErrorToast(activity);
        activity.binding.progressBar.setVisibility(View.INVISIBLE);
    }

    public StoryImageLoadCallback(StoryActivity mainActivity, Story story) {
        this.activity = mainActivity;
        this.story = story;
    }
}
