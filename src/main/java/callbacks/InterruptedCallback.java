package callbacks;

/**
 * Callback when an {@link InterruptedException} occurs (eg. thread interruption).
 */
public interface InterruptedCallback {
	/**
	 * Receives the exception that interrupted a blocking wait; callers decide whether to restore
	 * the thread's interrupt flag.
	 */
	void onInterrupted(InterruptedException e);
}
