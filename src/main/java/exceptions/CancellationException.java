package exceptions;

// Unchecked, so error paths may rethrow it without declaring it.
public class CancellationException extends RuntimeException {
    /**
     * Only the message is kept; no cause is attached.
     */
    public CancellationException(String message) {
        super(message);
    }
}
