package file.loading;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * Resource that holds a File reference; it owns no stream or buffer.
 */
public final class FileData implements Resource {
    public final Object file;

    public FileData(File file) {
        // Reject a null file
        Objects.requireNonNull(file, "Argument must not be null");

        // Store file
        this.file = file;
    }

    /**
     * Returns the type of the object contained by this resource (i.e. its class).
     *
     * @return The type of the object contained by this resource.
     */
    @Override
    public final Class getResourceClass() {
        // Reports the runtime class of the stored object, which is a File.
        return file.getClass();
    }

    /**
     * Returns the object file value.
     *
     * @return The object file value
     */
    @Override
    public final Object get() {
        return file;
    }

    /**
     * Returns the size of the object contained by this resource, always 1.
     *
     * @return The size of the object contained by this resource.
     */
    @Override
    public final int getSize() {
        // A constant size of 1, because holding a file reference costs next to nothing.
        return 1;
    }

    /**
     * Nothing to release for a file.
     */
    @Override
    public final void recycle() { }
}
