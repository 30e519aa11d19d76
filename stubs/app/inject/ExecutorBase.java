// Stand-in for Vungle's executor-bound callback base (Vungle SDK internals, not served here).
package app.inject;

import java.util.concurrent.ExecutorService;

public abstract class ExecutorBase {

    public final ExecutorService baseExecutor;
    public final ResultListener baseListener;

    public ExecutorBase(ExecutorService executor, ResultListener listener) {
        baseExecutor = executor;
        baseListener = listener;
    }
}
