// Stand-in for the SmallBang like-button library (not served here): a burst of a ring and dots around the icon.
package xyz.hanks.library.bang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The dots of the burst: they fly outwards and shrink as their progress runs from 0 to 1. */
public class BangDotsView extends View {
    private static final int DOTS = 8;
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF5722, 0xFFE91E63, 0xFF03A9F4};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public BangDotsView(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress <= 0f || progress >= 1f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float reach = Math.min(cx, cy) * (0.4f + 0.6f * progress);
        float radius = Math.min(cx, cy) * 0.08f * (1f - progress);
        for (int n = 0; n < DOTS; n++) {
            double angle = 2 * Math.PI * n / DOTS;
            paint.setColor(COLORS[n % COLORS.length]);
            canvas.drawCircle(cx + (float) Math.cos(angle) * reach, cy + (float) Math.sin(angle) * reach, radius, paint);
        }
    }
}
