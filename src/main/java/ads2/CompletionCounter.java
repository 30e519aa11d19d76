package ads2;

/**
 * A class that waits until all pending operations are complete
 * and then executes a callback
 */
public final class CompletionCounter {

    /**
     * Counts operations started but not finished. Increment before starting one and decrement when
     * it ends.
     */
    public int pendingCount = 0;

    public Runnable completionCallback;

    public CompletionCounter() {
    }

    public synchronized void increment() {
        pendingCount++;
    }

    public synchronized void decrement() {
        pendingCount--;
        // The callback runs on every decrement that ends at zero or below, so a later increment
        // and decrement pair runs it again.
        if (pendingCount <= 0 && completionCallback != null) {
            completionCallback.run();
        }
    }

    /**
     * Runs the callback at once if nothing is pending, and otherwise leaves it for decrement.
     */
    public synchronized void runWhenIdle(Runnable callback) {
        completionCallback = callback;
        if (pendingCount <= 0) {
            callback.run();
        }
    }
}
