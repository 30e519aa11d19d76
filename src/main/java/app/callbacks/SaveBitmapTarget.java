/*
 * Glide target that saves a loaded bitmap as a PNG under DCIM/Camera/<app_name> in public external
 * storage, optionally stamping a logo in a random corner first. After a save attempt the file is
 * passed to MediaScannerConnection so galleries can list it. The optional callback then runs
 * whether saving worked or not. A failed load shows an error and also runs the callback, while a
 * null activity stops both paths with no callback.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public final class SaveBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final Activity activity;
    public final boolean addWatermark;
    public final SimpleCallback callback;

    public SaveBitmapTarget(Activity activity, boolean addWatermark, SimpleCallback simpleCallback) {
        this.activity = activity;
        this.addWatermark = addWatermark;
        this.callback = simpleCallback;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap obj, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = obj;
        // Without an activity there are no resources or storage to use, so nothing is saved and
        // the callback is not run.
        if (activity == null) {
            return;
        }
        if (addWatermark) {
            Bitmap applogo = BitmapFactory.decodeResource(activity.getResources(),
                    com.evrovan.nnkphbs.patriots.R.drawable.applogo_watermark);
            activity.getString(com.ablanco.zoomy.R.string.app_name);

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // Drawing onto a fresh ARGB_8888 bitmap gives Canvas a mutable surface without
            // touching the bitmap Glide delivered.
            Bitmap canvasBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(bitmap, 0, 0, paint);

            // Scales the logo to one tenth of the image height. For example, a 2000 px tall image
            // with a 400 px logo gives a scale of 0.5 and a 200 px logo, with the width scaled
            // equally.
            float watermarkScale = 0.1F * imageHeight / applogo.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(watermarkScale, watermarkScale);

            RectF rect = new RectF(0, 0, applogo.getWidth(), applogo.getHeight());

            // rect now holds the scaled logo size, used to offset it from the right and bottom
            // edges. A 300 px wide logo at 0.5 becomes 150 px, so on a 1080 px wide image the
            // right-corner X is 930.
            matrix.mapRect(rect);

            // display watermark in a randomly chosen corner
            Random random = new Random();
            // Top and right are chosen independently, so each of the four corners is equally
            // likely.
            boolean doPutTop = random.nextBoolean();
            boolean doPutRight = random.nextBoolean();

            float watermarkX, watermarkY;

            if (doPutTop) {
                watermarkY = 0;
                if (doPutRight) {
                    watermarkX = imageWidth - rect.width();
                } else {
                    watermarkX = 0;
                }
            } else {
                if (doPutRight) {
                    watermarkX = imageWidth - rect.width();
                    watermarkY = imageHeight - rect.height();
                } else {
                    watermarkX = 0;
                    watermarkY = imageHeight - rect.height();
                }
            }

            // Translate
            matrix.postTranslate(watermarkX, watermarkY);

            canvas.drawBitmap(applogo, matrix, paint);
            bitmap = canvasBitmap;
        }

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File storeDir = new File(dir, "Camera/" + activity.getString(com.ablanco.zoomy.R.string.app_name));
        boolean success = true;
        // create image-dir if not exists
        if (!storeDir.exists()) {
            success = storeDir.mkdirs();
        }

        // If the folder cannot be created, an error is shown and nothing is written, but the
        // callback still runs below.
        if (!success) {
            ToastUsus.showError(activity);
        } else {
            // take timestamp as index
            long timestamp = System.currentTimeMillis();
            // Names use the current millisecond. Two saves in the same millisecond reach the
            // delete below, and the later one replaces the earlier.
            String photoName = "image_" + timestamp + ".png";
            File photo = new File(storeDir, photoName);

            if (photo.exists()) photo.delete();

            FileOutputStream fos = null;
            try {
                photo.createNewFile();
                fos = new FileOutputStream(photo);
                // PNG is lossless, so Android ignores the quality value of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                ToastUsus.showMessage(activity,
                        activity.getString(com.evrovan.nnkphbs.patriots.R.string.image_saved));
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
                ToastUsus.showError(activity);
            }
            // Adjust gallery to show the new photo in gallery.
            MediaScannerConnection.scanFile(
                    activity,
                    new String[]{photo.getPath()},
                    new String[]{"image/jpeg"},
                    null
            );
        }
        // Runs after every save attempt, successful or not, so callers waiting on it can continue.
        if (callback != null) {
            callback.einfachesCallback();
        }
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (activity == null) {
            return;
        }
        ToastUsus.showError(activity);
        if (callback != null) {
            callback.einfachesCallback();
        }
    }
}
