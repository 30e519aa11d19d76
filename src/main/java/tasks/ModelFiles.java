package tasks;

import java.io.File;

import app.graph.AppContextHolder;

/** Where downloaded model and rule files are kept. */
public final class ModelFiles {

    private ModelFiles() {
    }

    public static File directory() {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "models");
        // Creates the folder when it is missing, so callers can write into it.
        dir.mkdirs();
        return dir;
    }
}
