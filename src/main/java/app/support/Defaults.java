package app.support;

import android.os.AsyncTask;

/**
 * The executor TaskExecutors starts with until one is set: AsyncTask's shared thread pool.
 */
public final class Defaults {

    /**
     * Each task goes straight to AsyncTask's shared thread pool.
     */
    public static final TaskExecutor defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR::execute;

    private Defaults() {
    }
}
