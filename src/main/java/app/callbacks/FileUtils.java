/*
 * Groups two file-tree helpers with one that shows a wait dialog and hands it, the activity and a
 * main-thread handler to a task on a new single-thread executor. deleteRecursively and
 * getFolderSize both recurse into subdirectories.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FileUtils {

    public static void showWaitAndRun(final Activity activity) {
        final DialogWarte dialogWarte = new DialogWarte(activity);
        dialogWarte.createAndShow();
        final Executor executor = Executors.newSingleThreadExecutor();
        // Built on the main looper, so anything posted to this handler runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new com.appodeal.ads.g3_2(activity, handler, dialogWarte, 2));
    }

    /**
     * Returns false for null or for a path that is neither a file nor a directory. It stops at the
     * first child that fails, leaving later children and the directory in place. A directory is
     * deleted only after its children, because File.delete fails on a non-empty directory.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Only regular-file lengths are summed; directories add nothing themselves. Example: a folder
     * with a 100-byte file and a subfolder holding a 50-byte file gives 150.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        for (File file1 : fileList) {
            if (file1 != null && file1.isDirectory()) {
                size += getFolderSize(file1);
            } else if (file1 != null && file1.isFile()) {
                size += file1.length();
            }
        }
        return size;
    }

}
