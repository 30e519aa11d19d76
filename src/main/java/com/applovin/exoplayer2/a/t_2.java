package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;
import app.stories.StoryAdapter;

/**
 * Loads the user's own photo into their story item; d is the URL, e the item's holder.
 */
public final class t_2 implements ActivityHelper.ImageLoadCallback {
    // Kind the creator passes; this class has one load.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * c is stored, but loadImage never reads it.
     */
    public t_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // Here d is the URL and e the holder; a swapped pair fails on the cast.
        String url = (String) this.d;
        StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) this.e;
        requestManager.load(url).placeholder(R.drawable.default_profile_pic).into(holder.storyPhoto);
    }
}
