/*
 * Stores an activity, an image pick callback and a crop flag. When einfachesCallback runs, it
 * forwards them to ImageLoadingUsusNeu.i along with fixed settings and the constant 1. The image
 * view and URI are always null and preview is always off.
 */
package app.callbacks;

import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;

public class ImageLoadCallbackType1 extends SimpleCallback {

    public final AppCompatActivity activity;
    public final ImageView imageView;
    public final ImagePickCallback callback;
    public final boolean cropEnabled;
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final boolean showPreview;

    public final Uri imageUri;

    public ImageLoadCallbackType1(AppCompatActivity activity, ImagePickCallback callback, boolean allowCrop) {

        this.activity = activity;
        this.imageView = null;
        this.callback = callback;
        this.cropEnabled = allowCrop;
        // The 9 by 16 ratio is fixed, and no constructor argument changes it.
        this.aspectRatioX = 9;
        this.aspectRatioY = 16;
        this.showPreview = false;

        this.imageUri = null;

    }


    @Override
    public void einfachesCallback() {
        ImageLoadingUsusNeu.i(activity, imageView, callback, cropEnabled, aspectRatioX, aspectRatioY, showPreview, 1, imageUri);
    }
}
