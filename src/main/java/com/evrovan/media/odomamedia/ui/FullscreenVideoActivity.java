/*
 * Plays one video full screen under a caption bar. onCreate reads the URL, the id and the two
 * caption lines from the intent and wires the close button. Only when "setPlayer" is true and the
 * URL is non-empty does it build an ExoPlayer, put the player and its play, pause and loading
 * views into CacheCleaner's static fields, attach the listeners and start playback. onPause pauses
 * the player and onDestroy releases it, so the player lives no longer than the screen. Without the
 * flag or the URL, the screen shows only the captions and the close button.
 */
package com.evrovan.media.odomamedia.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.media.BounceClickListener;
import app.media.CacheCleaner;
import app.media.PauseClickListener;
import app.media.PlayClickListener;
import app.media.PlayerListener;

/**
 * Plays one video full screen under a top bar of two description lines (a chat's video message:
 * sender and time). Extras: "videoURL", "playID" (the played item's id), "topBarDescText",
 * "topBarDescText2", and "setPlayer" to start the player.
 */
public class FullscreenVideoActivity extends BaseActivity {
    public StyledPlayerView playerView;
    public ExoPlayer player;
    /**
     * Both are read from the extras and are null when an extra is missing.
     */
    public String videoUrl;
    public String playId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        playerView = findViewById(R.id.fullscreenVideo_playerView);

        videoUrl = getIntent().getStringExtra("videoURL");
        playId = getIntent().getStringExtra("playID");
        ((TextView) findViewById(R.id.fullscreenVideo_descText)).setText(getIntent().getStringExtra("topBarDescText"));
        ((TextView) findViewById(R.id.fullscreenVideo_descText2)).setText(getIntent().getStringExtra("topBarDescText2"));
        findViewById(R.id.fullscreenVideo_closeButton).setOnClickListener(v -> finish());

        // When either check fails, player stays null, and the null checks in onPause and onDestroy
        // then skip it.
        if (getIntent().getBooleanExtra("setPlayer", false) && !TextUtils.isEmpty(videoUrl)) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            // The full player's own controls: play, pause, loading, and a tap that hides them.
            CacheCleaner.player = player;
            // These fields are static, so they hold the views of the most recently opened
            // fullscreen player, not of a particular instance.
            CacheCleaner.playButton = findViewById(R.id.fullscreenVideo_playButton);
            CacheCleaner.pauseButton = findViewById(R.id.fullscreenVideo_pauseButton);
            CacheCleaner.loadingView = findViewById(R.id.fullscreenVideo_loading);
            CacheCleaner.playButton.setOnClickListener(new PlayClickListener());
            CacheCleaner.pauseButton.setOnClickListener(new PauseClickListener());
            playerView.setOnClickListener(new BounceClickListener(this, findViewById(R.id.fullscreenVideo_controls)));
            player.addListener(new PlayerListener(0, playerView, this));
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            // prepare followed by setPlayWhenReady(true) starts playback as soon as enough has
            // buffered, with no tap needed.
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground. No onResume override is shown, so
        // on return the video stays paused until play is tapped.
        if (player != null) player.pause();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releasing frees the decoder. Setting the field to null makes any later onPause or
            // onDestroy skip the released player.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
