package filesync;

import java.io.File;

/**
 * Keeps a copy of a file in step with its master.
 */
public final class FileSync {

    private FileSync() {
    }

    /** The copy's side: the master it follows, its file, and what runs once both are known. */
    public static final class Slave {
        public Master master;
        public File file;
        public Runnable readyCallback;
    }
}
