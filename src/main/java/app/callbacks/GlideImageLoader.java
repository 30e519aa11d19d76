/*
 * Loads a grid image URL into a holder's image view through a Glide RequestManager. The image is
 * blurred when the tags contain either of two markers and the adapter has not turned NSFW blur
 * off. A PlaceholderDrawableListener for the holder is attached to both kinds of request.
 */
package app.callbacks;

import app.imageloader.ActivityHelper;
import app.transform.BlurTransform;

import com.yandex.mobile.ads.impl.wt;

public final class GlideImageLoader implements ActivityHelper.ImageLoadCallback, wt.a_2 {
    /**
     * The fields are stored as Object and cast in loadImage, so the constructor must receive an
     * adapter, holder and two strings of the expected types.
     */
    public final Object adapter;
    public final Object holder;
    public final Object tags;
    public final Object imageUrl;

    @Override
    public final void loadImage(com.bumptech.glide.RequestManager parameterObject) {
        ProfileGridAdapter adapter = (ProfileGridAdapter) this.adapter;
        ProfileGridAdapter.GridViewHolder holder = (ProfileGridAdapter.GridViewHolder) this.holder;
        String tags = (String) this.tags;
        String imageUrl = (String) this.imageUrl;
        PlaceholderDrawableListener listener = new PlaceholderDrawableListener(holder);
        if ((tags.contains("na6Zxy") || tags.contains("nsfw")) && !adapter.nsfwBlurTurnedOff) {
            // dontAnimate is set on both branches, so Glide shows the image without its default
            // transition.
            parameterObject.load(imageUrl).transform(new BlurTransform(25, 3)).dontAnimate()
                    .listener(listener).into(holder.gridImage);
        } else {
            parameterObject.load(imageUrl).dontAnimate().listener(listener).into(holder.gridImage);
        }
    }

    public GlideImageLoader(Object adapter, Object holder, Object tags, Object imageUrl) {
        this.adapter = adapter;
        this.holder = holder;
        this.tags = tags;
        this.imageUrl = imageUrl;
    }
}
