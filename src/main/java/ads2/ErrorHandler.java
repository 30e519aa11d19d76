/*
 * Receives error objects of one ErrorInfo type for handling.
 */
package ads2;

public interface ErrorHandler<T extends ErrorInfo> {
    void handleError(T error);
}
