/*
 * Blurs bitmaps for Glide. transform shrinks the input by the sampling factor, runs boxBlur along
 * rows into a scratch array and then along columns back, and writes the pixels into a mutable
 * bitmap. equals, hashCode and updateDiskCacheKey all depend on radius and sampling, so Glide's
 * caches keep blurs of different strength apart.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image (nsfw covers): it is scaled down by the sampling factor, then box-blurred with
 * the radius; the image view scales it up again.
 */
public final class BlurTransform extends BitmapTransformation {

    private static final String ID = "app.transform.BlurTransform";

    private final int radius;
    private final int sampling;

    public BlurTransform(int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1000×600 image with sampling 4 becomes 250×150; Math.max keeps at least one pixel when
        // a side is smaller than the factor.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Two passes (rows, then columns) make a box blur of the whole image.
        boxBlur(px, tmp, w, h, true);
        boxBlur(tmp, px, w, h, false);
        // createScaledBitmap returns the input itself when the size does not change, as with
        // sampling 1. In that case, and for an immutable result, a mutable ARGB_8888 copy is
        // written instead.
        Bitmap out = small.isMutable() && small != toTransform ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private void boxBlur(int[] src, int[] dst, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                // The window is clipped at the edges, and n counts only the pixels inside it: with
                // radius 2, position 0 averages 3 pixels and position 5 averages 5.
                int from = Math.max(0, i - radius);
                int to = Math.min(len - 1, i + radius);
                for (int k = from; k <= to; k++) {
                    int c = src[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift gives alpha as 0 to 255 rather than a negative number.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                dst[horizontal ? line * w + i : i * w + line] =
                        (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransform && ((BlurTransform) o).radius == radius
                && ((BlurTransform) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
