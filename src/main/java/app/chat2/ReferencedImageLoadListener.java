/*
 * Glide request for a chat message picture that reports to DrawableFallbackCallback. loadImage
 * loads imageUrl into the holder's messageImage without animation, with ic_loading_big shown while
 * loading.
 */
package app.chat2;

import com.evrovan.nnkphbs.patriots.R;

import java.lang.ref.WeakReference;

import app.imageloader.ActivityHelper;

public final class ReferencedImageLoadListener implements ActivityHelper.ImageLoadCallback {
    public final Object target;
    public final Object payload;
    public final String imageUrl;

    public ReferencedImageLoadListener(Object target, WeakReference payload, String imageUrl) {
        this.target = target;
        this.payload = payload;
        this.imageUrl = imageUrl;
    }

    public ReferencedImageLoadListener(ChatMessageAdapter target, String imageUrl, ChatMessageAdapter.MessageViewHolder payload) {
        this.target = target;
        this.imageUrl = imageUrl;
        this.payload = payload;
    }

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager imageLoader) {
        String imgUrl = this.imageUrl;
        // payload is cast to MessageViewHolder, which is what the second constructor stores.
        ChatMessageAdapter.MessageViewHolder holder = (ChatMessageAdapter.MessageViewHolder) this.payload;

        //show picture
        imageLoader.load(imgUrl).dontAnimate().placeholder(R.drawable.ic_loading_big).listener(new DrawableFallbackCallback()).into(holder.messageImage);
    }
}
