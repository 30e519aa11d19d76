package app.loading;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hears how an image request ended: onLoaded with the image, or onFailed. Given to a Glide
 * request as its listener; it never consumes the result, so Glide still shows the image (or the
 * error placeholder) in the target view.
 */
public interface LoadListener<T> extends RequestListener<T> {

    void onLoaded(T resource);

    void onFailed();

    @Override
    default boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
                                    @NonNull DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        // Returning false lets Glide go on to set the image on the target; true would leave the
        // view unset.
        return false;
    }

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<T> target,
                                 boolean isFirstResource) {
        onFailed();
        // False again, so Glide still shows its error drawable; the exception itself is dropped.
        return false;
    }
}
