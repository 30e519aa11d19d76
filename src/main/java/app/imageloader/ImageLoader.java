package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.transform.BlurTransform;

/**
 * One call to put an image URL into a view with Glide: blurred where the caller hides nsfw images,
 * and without the fade-in unless the caller asks for it.
 */
public final class ImageLoader {

    // The blur the grid uses for nsfw covers.
    private static final int BLUR_RADIUS = 25;

    private ImageLoader() {
    }

    /**
     * Loads url into target. sampling scales the image down before a blur; blur hides the image
     * behind BlurTransform; animate keeps Glide's fade-in.
     */
    public static void load(Context context, String url, int sampling, ImageView target, boolean blur, boolean animate) {
        // No liveness check here, unlike ActivityHelper; the caller must pass a context whose
        // activity is still alive.
        RequestBuilder<?> request = Glide.with(context).load(url);
        if (blur) {
            // sampling is read only when blur is true; otherwise it is ignored.
            request = request.transform(new BlurTransform(BLUR_RADIUS, sampling));
        }
        if (!animate) {
            // Without the fade, the image replaces the placeholder at once.
            request = request.dontAnimate();
        }
        request.into(target);
    }
}
