package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for an object that can transform a resource.
 *
 * @param <Z> The type of the input resource.
 * @param <R> The type of the transformed resource.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transforms the given resource.
     *
     * @param toTranscode The resource to transcode.
     *
     * @return The transformed resource.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
