/*
 * Configures a Glide bitmap request for one image URL and directs the loaded bitmap into a
 * SaveBitmapTarget. That target saves it, watermarked when addWatermark is set, and then runs
 * simpleCallback.
 */
package app.callbacks;

import android.app.Activity;

import app.imageloader.ActivityHelper;
import app.imageloader.AppRequestBuilder;

public final class ImageRequestConfigurer implements ActivityHelper.ImageLoadCallback {
    public final String imageUrl;
    public final Activity activity;
    public final boolean addWatermark;
    public final SimpleCallback simpleCallback;

    public ImageRequestConfigurer(String imageUrl, Activity activity, boolean addWatermark, SimpleCallback simpleCallback) {
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.addWatermark = addWatermark;
        this.simpleCallback = simpleCallback;
    }

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager requestManager) {
        String str = this.imageUrl;
        Activity activity = this.activity;
        boolean z = this.addWatermark;
        SimpleCallback simpleCallback = this.simpleCallback;
        // asBitmap makes the request produce a Bitmap, matching the Bitmap type SaveBitmapTarget
        // accepts.
        com.bumptech.glide.RequestBuilder apply = (AppRequestBuilder) requestManager.asBitmap();
        apply.load(str);
        SaveBitmapTarget saveBitmapTarget = new SaveBitmapTarget(activity, z, simpleCallback);
        // Starts the load; the result arrives later in SaveBitmapTarget's callbacks.
        apply.into(saveBitmapTarget);
    }
}
