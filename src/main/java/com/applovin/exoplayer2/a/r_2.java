package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

/**
 * Loads a group chat's picture into the chat screen's header; d is the screen, e the URL.
 */
public final class r_2 implements ActivityHelper.ImageLoadCallback {
    // Kind the creator passes; this class has one load.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * c is kept but not read by loadImage.
     */
    public r_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // d must be the MessageActivity and e the URL, the reverse of n0_2; swapped arguments
        // throw ClassCastException.
        MessageActivity activity = (MessageActivity) this.d;
        String url = (String) this.e;
        requestManager.load(url).placeholder(R.drawable.default_group_pic).into(activity.binding.profileImage);
    }
}
