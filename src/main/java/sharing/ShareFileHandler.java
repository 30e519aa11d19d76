package sharing;

import java.io.File;

import events.FileEvent;

/**
 * Waits for the file a share needs; each event on it makes that file the one to hand on.
 */
public final class ShareFileHandler {

    public File file;

    public static void onFileEvent(ShareFileHandler handler, File file, FileEvent event) {
        // Only the file is kept; each later event replaces it.
        handler.file = file;
    }
}
