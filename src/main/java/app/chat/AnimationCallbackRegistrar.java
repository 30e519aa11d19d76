package app.chat;

import drawable.AnimatedDrawable;
import app.loading.LoadListener;

public final class AnimationCallbackRegistrar implements LoadListener<AnimatedDrawable> {
  @Override
  public final void onLoaded(AnimatedDrawable obj) {
    ((AnimatedDrawable) obj).registerAnimationCallback(new AnimationEndCallback());
  }

  @Override
  public final void onFailed() {
  }
}
