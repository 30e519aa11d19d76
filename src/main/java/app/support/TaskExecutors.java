/*
 * Holds a process-wide TaskExecutor and an AsyncTask that checks whether a file exists.
 * doInBackground runs the check off the main thread, and onPostExecute delivers the result on the
 * main thread to a FileExistsCallback. TaskHolder keeps a reference to one such task.
 */
package app.support;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * A class to run various tasks, such as background tasks, or scheduled jobs
 */
public final class TaskExecutors {

    /**
     * The field is volatile, so a replacement executor assigned on one thread is seen by every
     * other thread.
     */
    public static volatile TaskExecutor executor = Defaults.defaultExecutor;

    public static final class TaskHolder {

        public final ExistsCheckTask task;

        public TaskHolder(@NonNull ExistsCheckTask task) {
            this.task = task;
        }
    }

    public static final class ExistsCheckTask extends AsyncTask<Void, Void, Boolean> {

        public static final int NONE = 0;

        public final File file;
        public FileExistsCallback callback;

        public ExistsCheckTask(@Nullable File file, @NonNull FileExistsCallback completion) {
            super();

            this.file = file;
            this.callback = completion;
        }

        @Override
        public final Boolean doInBackground(Void... voids) {
            // A null file counts as not existing and is never touched.
            return file != null && file.exists();
        }

        @Override
        public final void onPostExecute(Boolean exists) {
            super.onPostExecute(exists);

            // The callback is read under the task's own lock and skipped when it is null.
            synchronized (this) {
                if (callback != null) {
                    callback.onResult(exists);
                }
            }
        }
    }

    /**
     * Callback for when checking if a file exists completes.
     */
    public interface FileExistsCallback {
        void onResult(boolean exists);
    }
}
