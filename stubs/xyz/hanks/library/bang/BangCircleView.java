// Stand-in for the SmallBang like-button library (not served here): a burst of a ring and dots around the icon.
package xyz.hanks.library.bang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The ring of the burst: it grows and thins as its progress runs from 0 to 1. */
public class BangCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public BangCircleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0xFF, 0x45, 0x5A));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress <= 0f || progress >= 1f) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(max * (1f - progress) * 0.5f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * progress, paint);
    }
}
