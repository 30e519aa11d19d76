package com.appodeal.ads.adapters.admob.native_ad;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.comments.PostBinder;
import app.imageloader.ActivityHelper;

/**
 * Forwards one image load for a post binder; kind c picks it, d is the binder, e the URL.
 * Kind 5: a video post's first frame (its ffurl) stands in the media image until the video plays.
 */
public final class a_2 implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;
    public final Object e;

    public a_2(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // Every kind but 5 does nothing.
        if (c == 5) {
            PostBinder post = (PostBinder) d;
            // A binder without a media image view has nothing to fill.
            if (post.mediaImage == null) return;
            // dontAnimate skips Glide's transition, so the frame replaces the loading image
            // without a fade.
            requestManager.load((String) e).placeholder(R.drawable.ic_loading_big).dontAnimate().into(post.mediaImage);
        }
    }
}
