package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * Scaled bitmap loading with EXIF orientation correction and size limits.
 * Loads bitmaps from {@link Uri}s with sampling to respect max dimension and pixel count,
 * and rotates the result according to the image's EXIF orientation tag.
 */
public final class ImageDecoder {

    private static final int MAX_DIMENSION = 1024;
    /**
     * 2 × 1024 × 1024 = 2,097,152 pixels is the most the decoded bitmap may hold.
     */
    private static final int MAX_PIXELS = 2 * MAX_DIMENSION * MAX_DIMENSION;

    /**
             * Loads a scaled bitmap from the given URI, rotating according to EXIF orientation.
             *
             * @param context the context to resolve the Uri's content
             * @param uri     the image source
             * @return the scaled and oriented bitmap
             * @throws IOException if the URI cannot be opened
             */
    public static Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException {
        // First pass: check dimensions
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(inputStream, null, bounds);
        inputStream.close();

        int height = bounds.outHeight;
        int width = bounds.outWidth;
        int scale = 1;

        if (height > MAX_DIMENSION || width > MAX_DIMENSION) {
            float heightRatio = (float) height / (float) MAX_DIMENSION;
            float widthRatio = (float) width / (float) MAX_DIMENSION;
            // Takes the smaller of the two rounded ratios. For a 4000×3000 image the ratios round
            // to 4 and 3, so scale starts at 3.
            scale = Math.round(heightRatio);
            if (scale >= Math.round(widthRatio)) {
                scale = Math.round(widthRatio);
            }
            float totalRatio = (float) width * (float) height;
            // Raises scale until the sampled area fits MAX_PIXELS. 12,000,000/9 is about
            // 1,333,333, which is within the limit, so 3 stays.
            while (totalRatio / (float) (scale * scale) > (float) MAX_PIXELS) {
                scale++;
            }
        }

        // Second pass: decode with sample size
        bounds.inSampleSize = scale;
        bounds.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(
                context.getContentResolver().openInputStream(uri), null, bounds);

        // Apply EXIF orientation
        InputStream exifStream = context.getContentResolver().openInputStream(uri);
        int orientation;
        // The stream-based ExifInterface is used only above API 23; older versions read EXIF from
        // the Uri path.
        if (Build.VERSION.SDK_INT > 23) {
            // A missing tag defaults to 1, which leaves the bitmap unchanged.
            orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
        } else {
            orientation = new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 1);
        }

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
            // Any other orientation is left unchanged
            default:
                break;
        }

        return bitmap;
    }

    /**
             * Rotates a bitmap by the given number of degrees.
             *
             * @param source   the source bitmap
             * @param degrees  rotation angle (90, 180, or 270)
             * @return a new rotated bitmap
             */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(), matrix, true);
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
        source.recycle();
        return rotated;
    }
}
