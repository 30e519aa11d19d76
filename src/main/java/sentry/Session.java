package sentry;

import android.os.Handler;

/**
 * One request for a value: retried on its handler while attempts remain, or, without a handler,
 * delivered to its receiver once the value is there.
 */
public final class Session {

    public final Status status = new Status();
    public Handler handler;
    public boolean retryable;
    public int attemptsLeft;
    public Runnable request;
    public Receiver receiver;

    /**
     * True while attempts remain; each retry() spends one.
     */
    public boolean canRetry() {
        return attemptsLeft > 0;
    }

    public void retry() {
        // Spends the attempt before posting, so the count reaches zero with the last retry.
        attemptsLeft--;
        handler.post(request);
    }

    public void deliver(Object value) {
        // Cleared before the receiver runs, so the receiver sees nothing pending.
        status.pending = false;
        receiver.onValue(value);
    }

    /** Whether a value waits to be delivered, and which. */
    public static final class Status {
        public boolean pending;
        public Object value;
    }

    public interface Receiver {

        void onValue(Object value);
    }
}
