/*
 * A Glide bitmap transformation that blurs a picture. It divides each side by sampling, never
 * going below 1 pixel, then runs a horizontal and then a vertical box-average pass of the given
 * radius over the ARGB pixels. It returns the small blurred bitmap taken from the pool. Radius and
 * sampling also make up the disk cache key, equals and hashCode, so two instances with the same
 * pair share cached results.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs a loaded picture (the chat background): it is shrunk by the sampling factor, box-blurred
 * with the given radius, and shown stretched back to its size.
 */
public final class BlurEffect extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    public BlurEffect(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1080x1920 source with sampling 4 gives 270x480, and a 3-pixel-wide source
        // with sampling 4 gives width 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows first, then columns: the two one-dimensional passes together approximate a square
        // (2r+1)x(2r+1) box average.
        boxBlur(pixels, width, height, radius, true);
        boxBlur(pixels, width, height, radius, false);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One pass of a running-sum average along rows or columns. */
    static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the line ends and n counts only the pixels inside it.
                // With r = 2, the first pixel averages indices 0 to 2, so n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = pixels[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division, which truncates.
                out[i] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
            // The line is written back only after every pixel of it is averaged, so each window
            // reads the pass's input and not pixels already blurred.
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? line * width + i : i * width + line] = out[i];
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("transform.BlurEffect" + radius + "_" + sampling).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurEffect && ((BlurEffect) o).radius == radius && ((BlurEffect) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ("transform.BlurEffect" + radius + "_" + sampling).hashCode();
    }
}
