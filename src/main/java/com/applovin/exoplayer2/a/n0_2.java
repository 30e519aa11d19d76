package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.GroupListAdapter;
import app.imageloader.ActivityHelper;

/**
 * Loads a group's picture unblurred into its row of the group list (d0_2 is the blurred one);
 * d is the URL, e the row's holder.
 */
public final class n0_2 implements ActivityHelper.ImageLoadCallback {
    // Kind the creator passes; this class has one load.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * c is stored, but loadImage never reads it.
     */
    public n0_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        String url = (String) this.d;
        GroupListAdapter.GroupViewHolder holder = (GroupListAdapter.GroupViewHolder) this.e;
        // default_group_pic stands in while the picture loads, and no transform is applied.
        requestManager.load(url).placeholder(R.drawable.default_group_pic).into(holder.profileImage);
    }
}
