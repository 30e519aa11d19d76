package app.chat;

import drawable.AnimatedDrawable;
import load.LoadListener;

public final class AnimationCallbackRegistrar implements LoadListener<AnimatedDrawable> {
  @Override
  public final void attach(Object obj) {
    ((AnimatedDrawable) obj).registerAnimationCallback(new AnimationEndCallback());
  }

  @Override
  public final void detach() {
  }
}
