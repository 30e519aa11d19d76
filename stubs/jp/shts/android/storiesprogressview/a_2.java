// Stand-in for StoriesProgressView's bar (jp.shts.android, not served here): fills over the story's duration.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

public final class a_2 extends ProgressBar {
    private final StoriesProgressView owner;
    private final int index;
    private final long duration;
    private ValueAnimator animator;
    private boolean finished;

    a_2(Context context, StoriesProgressView owner, int index, long duration) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.owner = owner;
        this.index = index;
        this.duration = duration;
        setMax(1000);
    }

    /** Starts filling this bar from empty. */
    public void b() {
        setProgress(0);
        run(0);
    }

    void pause() {
        if (animator != null) animator.cancel();
    }

    void resume() {
        if (!finished) run(getProgress());
    }

    void finish() {
        if (animator != null) animator.cancel();
        setProgress(getMax());
        done();
    }

    private void run(int from) {
        if (animator != null) animator.cancel();
        finished = false;
        animator = ValueAnimator.ofInt(from, getMax());
        animator.setDuration(Math.max(0L, duration * (getMax() - from) / getMax()));
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) done();
            }
        });
        animator.start();
    }

    private void done() {
        if (finished) return;
        finished = true;
        owner.onBarFinished(index);
    }
}
