/*
 * Click handler that resumes playback on the shared CacheCleaner.player.
 */
package app.media;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        CacheCleaner.player.play();
    }
}
