package file.loading;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decoder that passes a File through unchanged as a resource.
 */
public final class FileModelLoader implements ResourceDecoder {

    /**
     * Wraps the given file in a resource without reading its contents.
     *
     * @param model   The file to wrap.
     * @param width   The requested width, not used here.
     * @param height  The requested height, not used here.
     * @param options The decode options, not used here.
     * @return A new {@link Resource} holding the file.
     * @throws IOException Declared by the interface; not thrown here.
     */
    @Override
    public final Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) throws IOException {
        // The cast throws ClassCastException when the model is not a File; the file is wrapped as
        // is and never opened.
        File file = (File) model;
        return new FileData(file);
    }

    /**
     * Accepts every file model.
     *
     * @param model   The model to check; it is cast to {@link File}.
     * @param options The decode options, not used here.
     * @return Always true.
     * @throws IOException Declared by the interface; not thrown here.
     */
    @Override
    public final boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        // The cast is the only check, so a model that is not a File throws ClassCastException here
        // instead of returning false.
        File file = (File) model;
        return true;
    }
}
