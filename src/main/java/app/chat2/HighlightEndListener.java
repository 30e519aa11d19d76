/*
 * When the highlight fade finishes, clears the holder's highlight flag and resets the adapter's
 * highlightPosition to Integer.MIN_VALUE, so later binds treat no row as highlighted.
 */
package app.chat2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HighlightEndListener extends AnimatorListenerAdapter {

  public final HighlightRunnable highlightRunnable;

  public HighlightEndListener(HighlightRunnable highlightRunnable) {
    this.highlightRunnable = highlightRunnable;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    highlightRunnable.holder.isHighlighted = false;
    highlightRunnable.adapter.highlightPosition = Integer.MIN_VALUE;
    super.onAnimationEnd(animation);
  }
}
