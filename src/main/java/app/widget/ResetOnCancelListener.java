/*
 * Animator listener that, when its animation is cancelled, sets the progress of the
 * SmallBangView's f and g back to zero and restores h's scale to 1 on both axes.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import xyz.hanks.library.bang.SmallBangView;

public final class ResetOnCancelListener extends AnimatorListenerAdapter {
  public final SmallBangView bangView;

  public ResetOnCancelListener(SmallBangView bangView) {
    this.bangView = bangView;
  }

  @Override public void onAnimationCancel(Animator animation) {
    bangView.f.setProgress(0f);
    bangView.g.setCurrentProgress(0f);
    bangView.h.setScaleX(1f);
    bangView.h.setScaleY(1f);
  }
}
