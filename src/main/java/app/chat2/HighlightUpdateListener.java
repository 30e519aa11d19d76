/*
 * Applies each interpolated ARGB value from the highlight fade animator as the background colour
 * of the holder's message wrapper, so the highlight fades out frame by frame.
 */
package app.chat2;

import android.animation.ValueAnimator;

public final class HighlightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final HighlightRunnable highlightRunnable;

  public HighlightUpdateListener(HighlightRunnable highlightRunnable) {
    this.highlightRunnable = highlightRunnable;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int animatedColor = (Integer) animation.getAnimatedValue();
    highlightRunnable.holder.messageWrapper.setBackgroundColor(animatedColor);
  }
}
