/*
 * Callback that maps one Object to another Object.
 */
package functions;

public interface Function2 {
    Object call(Object value);
}
