package app.media;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The state of the full video player with its own play and pause buttons: the screen that shows
 * it sets the player and views; the listeners beside it keep them in step with playback and count
 * the time watched.
 */
public final class CacheCleaner {

    /**
     * All fields are static: one player and one set of views per process, and a second screen
     * setting them replaces the first's.
     */
    public static ExoPlayer player;

    public static View playButton;
    public static View pauseButton;
    public static View loadingView;
    public static ImageView thumbnailView;

    // Start of the current playing stretch and the sum of all finished stretches, in ms.
    public static long playStartTime;
    /**
     * Each finished stretch adds end minus start, e.g. playing from 1000 to 4000 ms adds 3000.
     */
    public static long totalWatchTime;

    // Whether the current video was ready to play at least once.
    public static boolean hasStarted;

    // Whether the controls are hidden; a tap on the video flips it.
    public static boolean uiHidden;

    private CacheCleaner() {
    }

    /** Shows the loading view while the player waits for data. */
    public static void showLoading() {
        // Does nothing until a screen has set loadingView.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides or shows the controls view as uiHidden says. */
    public static void toggleControls(final View controls) {
        if (controls != null) {
            // INVISIBLE rather than GONE keeps the controls' space, so the layout does not shift
            // on a tap.
            controls.setVisibility(uiHidden ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
