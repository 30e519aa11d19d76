/*
 * Supplies executors by role: nine accessors return a TaskExecutor and getThreadPool returns a
 * plain ExecutorService.
 */
package app.support;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    TaskExecutor getIoExecutor();

    TaskExecutor getUiExecutor();

    TaskExecutor getNetworkExecutor();

    TaskExecutor getDatabaseExecutor();

    TaskExecutor getComputeExecutor();

    ExecutorService getThreadPool();

    TaskExecutor getTimerExecutor();

    TaskExecutor getBackgroundExecutor();

    TaskExecutor getJobExecutor();

    TaskExecutor getScheduledExecutor();
}
