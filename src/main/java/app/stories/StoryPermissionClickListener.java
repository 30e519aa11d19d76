/*
 * Download button handler for the story viewer, which first plays a bounce animation. If
 * write-storage permission is already granted, it starts downloading the activity's current media
 * right away. Otherwise it asks for the permission through the activity's permission launcher, and
 * that click starts no download.
 */
package app.stories;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

import app.callbacks.DownloadHelper2;

public final class StoryPermissionClickListener implements View.OnClickListener {

    public final StoryImageLoadCallback activity;

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.bounce_fast_chat_optionbutton));
        StoryActivity storyActivity = activity.activity;

        // Fails fast with a NullPointerException if the callback holds no activity.
        Objects.requireNonNull(storyActivity);
        boolean permissionAlreadyGranted = false;
        if (ContextCompat.checkSelfPermission(storyActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionAlreadyGranted = true;
        } else {
            storyActivity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionAlreadyGranted) {
            StoryActivity downloadActivity = activity.activity;
            // currentMedia is read at click time, so the download follows whatever media the
            // activity holds then.
            DownloadHelper2.startDownload(downloadActivity, downloadActivity.currentMedia, true, null);
        }
    }

    public StoryPermissionClickListener(StoryImageLoadCallback storyImageLoadCallback) {
        this.activity = storyImageLoadCallback;
    }
}
