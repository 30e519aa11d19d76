package app.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Property;
import android.view.View;

/**
 * Draws a two-phase progress circle. Up to 0.5 a filled disc grows and shifts colour. Past 0.5 a
 * ring of endColor thins until nothing is drawn at 1.
 */
public final class ProgressCircleView extends View {

    public static int defaultStartColor = 0xFFDF4288;
    public static int defaultEndColor = 0xFFCD8BF8;

    public int startColor = defaultStartColor;
    /**
     * This is seeded from startColor, so until setEndColor is called the fill keeps one colour for
     * the whole run.
     */
    public int endColor = startColor;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress = 0f;

    public ProgressCircleView(Context context) {
        super(context);
        setWillNotDraw(false);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(defaultStartColor);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(defaultStartColor);
    }

    @Override public void onDraw(Canvas canvas) {
        // At exactly zero nothing is painted, so the view stays see-through.
        if (progress == 0) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        // For a 200x100 view the radius is 50.
        final int radius = Math.min(width, height) / 2;

        // In this case we should make the circle grow
        if (progress <= .5) {
            // The disc radius is 2 * radius * progress, so it reaches the full radius at 0.5. With
            // radius 50 and progress 0.25 it is 25.
            canvas.drawCircle(width / 2, height / 2, 2 * radius * progress, fillPaint);
            return;
        }

        // Otherwise, the circle should keep its size and just shrink its stroke width

        // The stroke width starts at the radius and shrinks as the progress grows,
        // so the inverse percent is used
        final float strokeWidth = (2 * radius) * (1 - progress);
        // At progress 1 the width is zero, so the circle would vanish anyway. This branch only
        // clears the canvas.
        if (strokeWidth <= 0) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            strokePaint.setStrokeWidth(strokeWidth);
            // The circle is inset by half the stroke so its outer edge stays on the full radius.
            // With radius 50 and progress 0.75, the stroke is 25 and the circle is drawn at 37.5.
            canvas.drawCircle(width / 2, height / 2, radius - strokeWidth / 2f, strokePaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // This uses the same 0.5 split as onDraw, so the paint recolored here is the one drawn
        // next.
        if (progress <= .5) {
            // Up to half the progress we fill the circle, so just changing its color is OK
            // we double the progress because here we must cover the range 0 to 1
            // and not 0 to .5
            int currentColor = (Integer) colorEvaluator.evaluate(progress * 2, startColor, endColor);
            fillPaint.setColor(currentColor);
        } else {
            // Past half the progress we always have a circle of color "endColor" but its stroke is
            // reducing
            strokePaint.setColor(endColor);
        }
        // postInvalidate lets this setter be driven from a thread other than the UI thread.
        postInvalidate();
    }

    // This is for animator to use
    public float getProgress() {
        return progress;
    }

    /**
     * This lets an ObjectAnimator drive progress without reflection on a "progress" setter.
     */
    public static final Property<ProgressCircleView, Float> progressProperty =
            new Property<ProgressCircleView, Float>(Float.class, "progress") {
                @Override public Float get(ProgressCircleView object) {
                    return object.getProgress();
                }

                @Override public void set(ProgressCircleView object, Float value) {
                    object.setProgress(value);
                }
            };

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
