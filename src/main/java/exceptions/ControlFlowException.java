package exceptions;

// Unchecked, so error paths may rethrow it without declaring it.
public class ControlFlowException extends RuntimeException {
    /**
     * Only the message is stored; there is no cause.
     */
    public ControlFlowException(String message) {
        super(message);
    }
}
