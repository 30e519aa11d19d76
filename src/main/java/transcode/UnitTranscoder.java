package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceTranscoder} that returns the resource it is passed.
 *
 * @param <Z> The type of the resource that will be transcoded.
 */
public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type, because the transcoder holds no state.
     */
    public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

    @Nullable
    @Override
    public final Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // The same resource comes back, so ownership and recycling stay with the caller.
        return toTranscode;
    }
}
