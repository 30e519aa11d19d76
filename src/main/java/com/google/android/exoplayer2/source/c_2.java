package com.google.android.exoplayer2.source;

import com.bumptech.glide.RequestManager;

import app.callbacks.LikeNotificationAdapter;
import app.imageloader.ActivityHelper;

/**
 * Forwards one image call for a notification row; kind c picks it, d is the row's holder.
 * Kind 2: a recycled row drops the previous post's thumbnail before the new one is read.
 */
public final class c_2 implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;

    /**
     * The holder comes first and the kind second.
     */
    public c_2(Object d, int c) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // Every kind other than 2 does nothing.
        if (c == 2) {
            LikeNotificationAdapter.ItemViewHolder holder = (LikeNotificationAdapter.ItemViewHolder) d;
            // Glide cancels any pending request for this view and releases the image it showed.
            requestManager.clear(holder.postImage);
        }
    }
}
