package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrovan.media.odomamedia.ui.video.BottomFragmentPlayspeed;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The one video player the feed, post and profile screens share: a video starts in the view of
 * the post in sight, and any other view loses the player. Sound (muted) and speed (currentSpeed)
 * are kept across videos.
 */
public final class VideoPlayerHelper {

    /**
     * Shared by all screens; null before the first start and after release().
     */
    public static ExoPlayer player;

    // One switch for all videos; a mute button flips it.
    public static boolean muted;

    // The speed the speed sheet set last; new videos play at it too.
    public static BottomFragmentPlayspeed.PLAYSPEED currentSpeed = BottomFragmentPlayspeed.PLAYSPEED.V1;

    // The view the player shows in now, and the listener that updates its progress and thumbnail.
    private static StyledPlayerView currentView;
    private static Player.Listener viewListener;

    private VideoPlayerHelper() {
    }

    /**
     * Plays the video in the view, from the start. The progress view shows until the video can
     * play; the thumbnail is hidden once the first frame is drawn. The post's ids, caption and
     * kind are the post the caller shows; the player needs only the URL.
     */
    public static void startPlayback(Activity activity, StyledPlayerView view, String photoId, String userId,
                                     String caption, String videoUrl, View progress, ImageView thumbnail, int kind) {
        if (player == null) {
            // Built on the application context so the player does not hold on to the activity that
            // started it.
            player = new ExoPlayer.Builder(activity.getApplicationContext()).build();
            // Feed videos loop like the images beside them stay.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        // The old view's listener goes first, so its progress and thumbnail views stop following
        // the new video.
        if (viewListener != null) player.removeListener(viewListener);
        // Moves the player's output from the previous view to this one; on the first start
        // currentView is null.
        StyledPlayerView.switchTargetView(player, currentView, view);
        currentView = view;

        // Stays visible until the state leaves buffering.
        if (progress != null) progress.setVisibility(View.VISIBLE);
        viewListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (progress != null) {
                    // Idle, ready and ended all hide the progress view.
                    progress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                // Nothing here shows the thumbnail again for this view.
                if (thumbnail != null) thumbnail.setVisibility(View.GONE);
            }
        };
        player.addListener(viewListener);

        // muted and currentSpeed are read again on every start, so each new video follows the last
        // setting.
        player.setVolume(muted ? 0f : 1f);
        player.setPlaybackParameters(new PlaybackParameters(currentSpeed.getFloatVal()));
        // Replaces whatever played before; the new item starts from its beginning.
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** startPlayback with the thumbnail and progress views given in the other order. */
    public static void playVideo(Activity activity, StyledPlayerView view, String photoId, String userId,
                                 String caption, String videoUrl, ImageView thumbnail, View progress, int kind) {
        // Note the swapped order: thumbnail before progress here, progress before thumbnail in
        // startPlayback.
        startPlayback(activity, view, photoId, userId, caption, videoUrl, progress, thumbnail, kind);
    }

    public static void pause() {
        // Before the first start there is no player and nothing happens.
        if (player != null) player.pause();
    }

    /** Same as pause(); screens pass their context. */
    public static void pause(Context context) {
        // The context is not used.
        pause();
    }

    /** Stops the video and lets the player go; the next start makes a new one. */
    public static void release() {
        if (player == null) return;
        // The listener and the view let go of the player before it is released, so no view keeps a
        // released player.
        if (viewListener != null) player.removeListener(viewListener);
        viewListener = null;
        if (currentView != null) currentView.setPlayer(null);
        currentView = null;
        player.release();
        player = null;
    }

    /** Stops the video and forgets it, keeping the player for the next one (a feed reload). */
    public static void reset() {
        if (player == null) return;
        // Stops and empties the playlist but keeps the instance; the next startPlayback sets a new
        // item and prepares it.
        player.stop();
        player.clearMediaItems();
    }

    /** Shows the mute switch's state (selected = sound on) and applies it to the player. */
    public static void updateMuteIcon(View muteButton) {
        // Selected means sound on, so the switch shows the opposite of muted.
        muteButton.setSelected(!muted);
        if (player != null) player.setVolume(muted ? 0f : 1f);
    }

    /**
     * Moves the playing video to a full-screen window with the author, the post's time and the
     * caption and a speed button; closing the window moves it back to the post's view.
     */
    public static void openFullscreen(Context context, StyledPlayerView postView, long postTime,
                                      String caption, String username) {
        // context must be a FragmentActivity, or a tap on the speed button throws
        // ClassCastException.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        StyledPlayerView fullView = new StyledPlayerView(context);
        root.addView(fullView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView text = new TextView(context);
        // postTime is in milliseconds since the epoch; the result is relative, like "5 minutes
        // ago".
        String time = DateUtils.getRelativeTimeSpanString(postTime).toString();
        // With username "user1" this gives "user1 · 5 minutes ago"; a null username leaves just
        // the time.
        String header = (username != null ? username + " \u00b7 " : "") + time;
        text.setText(caption != null && !caption.isEmpty() ? header + "\n" + caption : header);
        text.setTextColor(0xffffffff);
        text.setPadding(32, 32, 32, 32);
        // The text and the speed button share the top row, clear of the player's controls below.
        LinearLayout top = new LinearLayout(context);
        // Width 0 with weight 1 gives the text all width the speed button leaves.
        top.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(top, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // The speed sheet sets the shared player's speed (currentSpeed), for later videos too.
        TextView speed = new TextView(context);
        speed.setId(R.id.videoSpeedButton);
        speed.setText(R.string.video_play_speed);
        speed.setTextColor(0xffffffff);
        speed.setPadding(32, 32, 32, 32);
        speed.setOnClickListener(v -> BottomFragmentPlayspeed.newInstance().show(
                ((FragmentActivity) context).getSupportFragmentManager(), BottomFragmentPlayspeed.class.getName()));
        top.addView(speed);

        dialog.setContentView(root);
        // currentView follows the player, so a startPlayback while the window is open switches
        // away from the full view.
        StyledPlayerView.switchTargetView(player, postView, fullView);
        currentView = fullView;
        dialog.setOnDismissListener(d -> {
            // Moves back only while the player still shows in the full view; after release or
            // another start it stays where it is.
            if (player != null && currentView == fullView) {
                StyledPlayerView.switchTargetView(player, fullView, postView);
                currentView = postView;
            }
            // The post's controls come back whether or not the video moved back.
            postView.setUseController(true);
        });
        dialog.show();
    }
}
