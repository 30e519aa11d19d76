/*
 * Given a Glide RequestManager by ActivityHelper.withRequestManager, requests the image URL as a
 * bitmap. The bitmap goes to a ShareImageCallback that carries the share text, subject and wait
 * dialog.
 */
package app.share;

import android.app.Activity;
import android.content.Context;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import app.imageloader.ActivityHelper.ImageLoadCallback;
import app.imageloader.AppRequestBuilder;

public final class ShareImageLoadCallback implements ImageLoadCallback {
    public final Activity activity;
    public final Context context;
    public final String imageUrl;
    public final DialogWarte loadingDialog;
    public final String shareText;
    public final String subject;

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager requestManager) {
        String img = imageUrl;
        Activity ac = activity;
        Context ctx = context;
        String u = shareText;
        String s = subject;
        DialogWarte dw = loadingDialog;

        // The cast to AppRequestBuilder throws ClassCastException if asBitmap returns another
        // builder type.
        com.bumptech.glide.RequestBuilder glideRequest = (AppRequestBuilder) requestManager.asBitmap();
        glideRequest.load(img);
        glideRequest.into(new ShareImageCallback(ac, ctx, u, s, dw));
    }

    /**
     * The constructor takes imageUrl first, unlike the field order; ShareDataListener passes the
     * image path there.
     */
    public ShareImageLoadCallback(String imageUrl, Activity activity, Context context, String shareText, String subject, DialogWarte loadingDialog) {
        super();
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.context = context;
        this.shareText = shareText;
        this.subject = subject;
        this.loadingDialog = loadingDialog;
    }
}
