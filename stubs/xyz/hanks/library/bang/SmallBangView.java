// Stand-in for the SmallBang like-button library (not served here): a burst of a ring and dots around the icon.
package xyz.hanks.library.bang;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * A like button: a frame around an icon (its child from the layout) that is selected when liked; the burst
 * animation grows a ring (f) and throws dots (g) around the icon (h) while the icon pops back to full size.
 */
public class SmallBangView extends FrameLayout {
    public final BangCircleView f;
    public final BangDotsView g;
    // The icon that pops; the view itself until the layout gives it a child.
    public View h;

    private float animScaleFactor = 1f;
    private AnimatorSet running;

    public SmallBangView(Context context) {
        this(context, null);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        f = new BangCircleView(context);
        g = new BangDotsView(context);
        h = this;
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(g, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child != f && child != g) {
                h = child;
            }
        }
        // The burst is drawn over the icon.
        f.bringToFront();
        g.bringToFront();
    }

    /** How far the burst reaches beyond the icon, as a multiple of its size. */
    public void setAnimScaleFactor(int factor) {
        animScaleFactor = Math.max(1, factor);
    }

    /** The like: the button turns selected and the burst plays. */
    public void a() {
        setSelected(true);
        playAnimation();
    }

    /** Plays the burst without changing the selected state. */
    public void playAnimation() {
        if (running != null) {
            running.cancel();
        }
        f.setScaleX(animScaleFactor);
        f.setScaleY(animScaleFactor);
        g.setScaleX(animScaleFactor);
        g.setScaleY(animScaleFactor);

        ObjectAnimator ring = ObjectAnimator.ofFloat(f, "progress", 0f, 1f);
        ring.setDuration(250);
        ring.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator dots = ObjectAnimator.ofFloat(g, "currentProgress", 0f, 1f);
        dots.setDuration(600);
        dots.setStartDelay(100);
        ObjectAnimator popX = ObjectAnimator.ofFloat(h, "scaleX", 0.2f, 1f);
        ObjectAnimator popY = ObjectAnimator.ofFloat(h, "scaleY", 0.2f, 1f);
        popX.setDuration(350);
        popY.setDuration(350);
        popX.setStartDelay(150);
        popY.setStartDelay(150);
        popX.setInterpolator(new OvershootInterpolator(4f));
        popY.setInterpolator(new OvershootInterpolator(4f));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ring, dots, popX, popY);
        running = set;
        set.start();
    }
}
