/*
 * Keeps a player frame and a styled player view, plus the outer FrameLayout returned by getRoot,
 * all given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * rootView and playerFrame share the FrameLayout type, so swapping them compiles, and getRoot
   * would then return the wrong frame.
   */
  public VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerFrame,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerFrame = playerFrame;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
