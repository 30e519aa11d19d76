package com.google.firebase.firestore;

import android.net.Uri;

import com.bumptech.glide.RequestManager;

import app.callbacks.ImagePickerActivity;
import app.imageloader.ActivityHelper;

/**
 * Shows the cropped image (c) in the picker's preview view once cropping returns.
 */
public final class d_2 implements ActivityHelper.ImageLoadCallback {
    /**
     * The cropped image's Uri, loaded as given.
     */
    public final Uri c;

    public d_2(Uri croppedUri) {
        this.c = croppedUri;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // previewView is a static field of ImagePickerActivity, read when this runs, so whichever
        // view it holds then gets the image.
        requestManager.load(this.c).into(ImagePickerActivity.previewView);
    }
}
