package exceptions;

// Unchecked, so error paths may rethrow it without declaring it.
public class ExecutionException extends RuntimeException {
    /**
     * Only the message is stored; no cause is attached.
     */
    public ExecutionException(String message) {
        super(message);
    }
}
