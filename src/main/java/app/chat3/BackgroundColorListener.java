/*
 * Animator update listener that paints each animated value, cast to an int color, onto the
 * fragment's background view, so the view follows a running color animation frame by frame.
 */
package app.chat3;

import android.animation.ValueAnimator;

public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChatsFragment fragment;

    public BackgroundColorListener(ChatsFragment f) {
        fragment = f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.binding.backgroundView
                .setBackgroundColor(
                        (int) animation.getAnimatedValue()
                );
    }
}
