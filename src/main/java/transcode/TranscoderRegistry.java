/*
 * Answers which target classes a resource class can be transcoded to. It checks first for a direct
 * type match and then each registered TranscoderEntry. The lookup holds the registry's lock and
 * reads entries from the public transcoders list.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds registered {@link ResourceTranscoder} entries.
 */
public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList<>();

    @NonNull
    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // A resource already of the wanted type needs no transcoder: asking for Drawable with a
        // BitmapDrawable returns just [Drawable].
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        for (TranscoderEntry<?, ?> entry : (ArrayList<TranscoderEntry>) transcoders) {
            // An entry matches when it accepts a supertype of the resource and produces a subtype
            // of the target; for example, an entry from Bitmap to byte[] matches a request for
            // Bitmap to byte[].
            if (entry.sourceClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.targetClass)) {
                // The requested class is added once per matching entry, so two matching entries
                // give a two-item list.
                transcodeClasses.add(transcodeClass);
            }
        }

        // An empty list means no entry can produce the target.
        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        @NonNull
        public final Class<R> targetClass;
        @NonNull
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> sourceClass, @NonNull Class<R> targetClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }
}
