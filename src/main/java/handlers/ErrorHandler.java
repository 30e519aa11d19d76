/*
 * Receives one throwable for the holder of this handler.
 */
package handlers;

public interface ErrorHandler {
    void onError(Throwable t);
}
