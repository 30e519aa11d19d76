package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

/**
 * Opens the profile's YouTube link, preferring the YouTube app and falling back to an external
 * URL.
 */
public final class YoutubeClickListener implements View.OnClickListener {

    public final ProfileGridAdapter owner;

    public YoutubeClickListener(ProfileGridAdapter o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {

        String youtubelink = owner.profile.getYoutubeLink().trim();

        final BaseActivity currentActivity = owner.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubelink));
            intent.setComponent(new ComponentName("com.google.android.youtube",
                    "com.google.android.youtube.PlayerActivity"));

            // Verify that the intent will resolve to an activity
            if (currentActivity.getPackageManager().queryIntentActivities(intent, 0)
                    .size() > 0) {
                currentActivity.startActivity(intent);
            } else {
                // no YouTube app: open the link externally
                youtubelink = youtubelink.startsWith("http://") || youtubelink.startsWith("https://")
                        ? youtubelink : "http://" + youtubelink;
                LinkOpener.openExternalUrl(youtubelink, currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows after logging, so the error still reaches the caller.
            throw e;
        }
    }

}
