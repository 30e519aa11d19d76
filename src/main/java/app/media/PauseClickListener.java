/*
 * Click handler that pauses the shared CacheCleaner.player.
 */
package app.media;

import android.view.View;

public final class PauseClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View v) {
        CacheCleaner.player.pause();
    }
}
