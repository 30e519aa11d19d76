package app.callbacks;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Image loads of the notifications list's post thumbnails.
 */
public final class GlideImageHelper {
    private GlideImageHelper() {
    }

    /**
     * Loads the URL into the view with the placeholder while it loads and when it fails; a width
     * and height above 0 load the image at that size.
     */
    public static void load(String url, ImageView view, int width, int height, int placeholderRes) {
        // One drawable serves for loading, a failed load and a null URL.
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
        // Both sizes must be positive. Zero or a negative in either keeps Glide's own sizing.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(view).load(url).apply(options).into(view);
    }

    /**
     * Loads a post's image scaled to the view's width at its own aspect ratio, showing the
     * thumbnail URL first when there is one; no image URL shows the fallback drawable.
     */
    public static void autoScalePostImage(Context context, String imageUrl, String thumbnailUrl, ImageView view, int fallbackRes) {
        // Lets the view take its height from the image, so the image's aspect ratio is kept at the
        // view's width.
        view.setAdjustViewBounds(true);
        // No placeholder is set, so the view shows no drawable until the first image arrives.
        RequestBuilder<Drawable> request = Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().fitCenter().error(fallbackRes).fallback(fallbackRes));
        // The thumbnail shows until the full image is ready. A null thumbnail loads the full image
        // alone.
        if (thumbnailUrl != null) {
            request = request.thumbnail(Glide.with(context).load(thumbnailUrl));
        }
        request.into(view);
    }
}
