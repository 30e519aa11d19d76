/*
 * Loads the app logo into a chat row's profile image through Glide, using the same logo as the
 * placeholder, whenever ActivityHelper invokes this callback with a RequestManager.
 */
package app.chat2;

import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

public final class ImageLoadCallback implements ActivityHelper.ImageLoadCallback {
    public final ChatOverviewAdapter.ChatViewHolder holder;

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager ii) {
        // The RequestManager comes from the caller, so this class never obtains one itself.
        ii.load(R.drawable.applogo).placeholder(R.drawable.applogo).into(holder.profileImageView);
    }

    public ImageLoadCallback(ChatOverviewAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }
}
