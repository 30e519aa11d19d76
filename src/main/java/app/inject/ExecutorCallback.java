/*
 * Wraps a ResultCallback so that each delivered LoadResult reaches it through the given executor
 * rather than by a direct call.
 */
package app.inject;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;

import loading.LoadResult;

public final class ExecutorCallback extends ExecutorBase implements ResultCallback {
    public final ResultCallback callback;

    public final ExecutorService executor;

    public ExecutorCallback(ExecutorService executor, ResultCallback callback) {
        super(executor, callback);
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void deliver(@Nullable LoadResult result) {
        // With no wrapped callback, results are dropped and nothing is queued on the executor.
        if (callback == null) {
            return;
        }
        // The Runnable captures result, so the value, including null, reaches the callback
        // unchanged.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.deliver(result);
            }
        });
    }
}
