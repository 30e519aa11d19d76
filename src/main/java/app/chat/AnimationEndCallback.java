/*
 * An animation callback whose end handler is empty, so a finished animation triggers no action.
 */
package app.chat;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationEndCallback extends Animatable2Compat.AnimationCallback {
  @Override
  public void onAnimationEnd(Drawable drawable) {
  }
}
