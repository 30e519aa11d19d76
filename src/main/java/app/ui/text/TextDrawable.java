/*
 * A Drawable that draws one CharSequence as white, anti-aliased, horizontally centered 195sp text.
 * Width and height are measured once in the constructor, so later changes to text or paint don't
 * update them.
 */
package app.ui.text;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class TextDrawable extends Drawable {
    public CharSequence text;
    public Paint paint;
    public int width;
    public int height;

    public TextDrawable(Resources resources, CharSequence charSequence) {
        text = charSequence;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is converted from sp to pixels with the display metrics, so it follows the
        // user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 195, resources.getDisplayMetrics()));
        // Adding .5 before the int cast rounds to the nearest pixel; for example, 120.6 becomes
        // 121.1, which truncates to 121.
        width = (int) (paint.measureText(text, 0, text.length()) + .5);
        // The recommended line spacing is multiplied by 1.5 and truncated; for example, 100 gives
        // 150.
        height = (int) (paint.getFontMetricsInt(null) * 1.5);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Center alignment makes x the horizontal center, but y is the baseline, so the glyphs sit
        // above the vertical center of the bounds.
        canvas.drawText(text, 0, text.length(), bounds.centerX(),
                bounds.centerY(), paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
