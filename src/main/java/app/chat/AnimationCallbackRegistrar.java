/*
 * Once a GIF drawable finishes loading, attaches a new animation callback to it; a failed load is
 * ignored.
 */
package app.chat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.loading.LoadListener;

public final class AnimationCallbackRegistrar implements LoadListener<GifDrawable> {
  @Override
  public final void onLoaded(GifDrawable obj) {
    ((GifDrawable) obj).registerAnimationCallback(new AnimationEndCallback());
  }

  @Override
  public final void onFailed() {
  }
}
