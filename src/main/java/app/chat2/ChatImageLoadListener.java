/*
 * Builds the Glide request for a chat message picture. loadImage takes the RequestManager supplied
 * through ActivityHelper.ImageLoadCallback and loads imageUrl into the holder's messageImage. It
 * shows ic_loading_big until the image arrives and reports the result to a DrawableLoadCallback.
 */
package app.chat2;

import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

public final class ChatImageLoadListener implements ActivityHelper.ImageLoadCallback {

    public final ChatMessageAdapter owner;
    public final String imageUrl;
    public final ChatMessageAdapter.MessageViewHolder item;

    public ChatImageLoadListener(ChatMessageAdapter owner, String imageUrl, ChatMessageAdapter.MessageViewHolder item) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.item = item;
    }

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager imageLoader) {
        String imgUrl = imageUrl;
        ChatMessageAdapter.MessageViewHolder holder = item;

        //show picture
        imageLoader.load(imgUrl).placeholder(R.drawable.ic_loading_big).dontAnimate().listener(new DrawableLoadCallback()).into(holder.messageImage);
    }
}
