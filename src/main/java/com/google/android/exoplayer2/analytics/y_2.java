package com.google.android.exoplayer2.analytics;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.caption.CaptionFilter;
import app.comments.PhotoVisibilityCallback;
import app.comments.PostBinder;
import app.imageloader.ActivityHelper;

/**
 * Forwards one image load for a post binder; kind c picks it, d is the binder, e the URL.
 * Kind 3: a text post's YouTube link shows the video's thumbnail in the media area, which is
 * revealed once the thumbnail has loaded.
 */
public final class y_2 implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The constructor takes the binder, then the URL, then the kind.
     */
    public y_2(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // Every kind other than 3 returns without loading anything.
        if (c == 3) {
            PostBinder post = (PostBinder) d;
            String videoId = CaptionFilter.extractVideoId((String) e);
            // With no video id in the link, or no media view, nothing is requested and the media
            // area is left as it was.
            if (videoId == null || post.mediaImage == null) return;
            // The extracted id goes between /vi/ and /hqdefault.jpg.
            requestManager.load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg")
                    .placeholder(R.drawable.ic_loading_big)
                    .listener(new PhotoVisibilityCallback(post))
                    .into(post.mediaImage);
        }
    }
}
