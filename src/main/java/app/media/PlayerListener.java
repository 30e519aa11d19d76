/*
 * Reacts to ExoPlayer events by updating the shared CacheCleaner play and pause buttons, loading
 * indicator and thumbnail, adding up watch time, reporting active or inactive playback to
 * PlaybackActivityHelper, and choosing a resize mode from the video's aspect ratio. The buttons
 * are used without null checks, so CacheCleaner must have them set before events arrive.
 */
package app.media;

import android.view.View;

import app.playback.PlaybackActivityHelper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

public final class PlayerListener implements Player.Listener {

    public final int scaleMode;
    public final StyledPlayerView playerView;
    public final BaseActivity activity;

    public PlayerListener(final int scaleMode, final StyledPlayerView playerView, final BaseActivity activity) {
        this.scaleMode = scaleMode;
        this.playerView = playerView;
        this.activity = activity;
    }

    @Override
    public void onIsPlayingChanged(final boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);

        // playStartTime marks each start; on stop the elapsed span is added to totalWatchTime,
        // e.g. a start at 10,000 ms and a stop at 13,500 ms adds 3,500 ms.
        if (isPlaying) {
            CacheCleaner.pauseButton.setVisibility(View.VISIBLE);
            CacheCleaner.playButton.setVisibility(View.INVISIBLE);
            CacheCleaner.playStartTime = System.currentTimeMillis();
        }
        else {
            CacheCleaner.pauseButton.setVisibility(View.INVISIBLE);
            CacheCleaner.playButton.setVisibility(View.VISIBLE);

            final long timeNow = System.currentTimeMillis();
            final long timePlayed = timeNow - CacheCleaner.playStartTime;
            CacheCleaner.totalWatchTime += timePlayed;
        }
    }

    @Override
    public void onPlaybackStateChanged(final int playbackState) {
        switch (playbackState) {
            // Idle and buffering both show the loader, but only buffering is reported as active
            // playback.
            case ExoPlayer.STATE_IDLE: {
                PlaybackActivityHelper.onPlaybackInactive(activity);
                CacheCleaner.showLoading();
                break;
            }

            case ExoPlayer.STATE_BUFFERING: {
                PlaybackActivityHelper.onPlaybackActive(activity);
                CacheCleaner.showLoading();
                break;
            }

            case ExoPlayer.STATE_READY: {

                // hasStarted stays true once any stream reaches the ready state.
                if (!CacheCleaner.hasStarted) {
                    CacheCleaner.hasStarted = true;
                }

                PlaybackActivityHelper.onPlaybackActive(activity);

                if (CacheCleaner.loadingView != null) {CacheCleaner.loadingView.setVisibility(View.INVISIBLE);}
                // Once playback can begin, the thumbnail is hidden and its bitmap released.
                if (CacheCleaner.thumbnailView != null) {CacheCleaner.thumbnailView.setVisibility(View.INVISIBLE);CacheCleaner.thumbnailView.setImageBitmap(null);}

                break;
            }

            case ExoPlayer.STATE_ENDED: {
                PlaybackActivityHelper.onPlaybackInactive(activity);
                if (CacheCleaner.loadingView != null) {CacheCleaner.loadingView.setVisibility(View.INVISIBLE);}
                break;
            }
        }
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        CacheCleaner.pauseButton.setVisibility(View.INVISIBLE);
        CacheCleaner.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);

        // Scale mode 3 always fits; otherwise ratios from 0.125 to 0.625 zoom to fill, e.g.
        // 1080×1920 gives 0.5625 and zooms, while 1920×1080 gives about 1.78 and fits.
        if (scaleMode != 3) {
            final float videoAr = (float) videoSize.width / (float) videoSize.height;
            if (Math.abs(videoAr - 0.375f) <= 0.25f) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
            else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
