// Stand-in for Vungle's ad error (Vungle SDK internals, not served here).
package errors;

public class AdError extends Exception {

    public final int code;

    public AdError(int code, String message) {
        super(message);
        this.code = code;
    }
}
