package com.google.android.exoplayer2.offline;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.ChatMessageAdapter;
import app.imageloader.ActivityHelper;

/**
 * Puts the default avatar into a reused chat row until the sender's photo is read.
 */
public final class l_2 implements ActivityHelper.ImageLoadCallback {
    public final ChatMessageAdapter.MessageViewHolder holder;

    /**
     * Keeps the holder, so each use puts the default avatar into its userImage.
     */
    public l_2(ChatMessageAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void loadImage(RequestManager requestManager) {
        // Runs on every bind, so a reused row never keeps the previous sender's picture.
        requestManager.load(R.drawable.default_profile_pic).into(holder.userImage);
    }
}
