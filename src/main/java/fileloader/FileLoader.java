package fileloader;

import java.io.File;

/**
 * Loads files; the caller hears through a callback when one is there.
 */
public final class FileLoader {

    private FileLoader() {
    }

    public interface Callback {

        void onFileLoaded(File file);
    }
}
