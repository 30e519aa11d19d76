package app.chat2;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

/**
 * The global chat's row in the chat picker shows the app's logo.
 */
public final class GlobalChatImageLoader implements ActivityHelper.ImageLoadCallback {
    public final ChatOverviewAdapter.ChatViewHolder holder;

    public GlobalChatImageLoader(ChatOverviewAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void loadImage(RequestManager requestManager) {
        // Loads a bundled drawable, not a URL, so no network request is involved.
        requestManager.load(R.drawable.applogo).into(holder.profileImageView);
    }
}
