// Stand-in for Vungle's database helper (Vungle SDK internals, not served here): only its store error.
package persistence;

public class DatabaseHelper {

    public static class StoreException extends Exception {
        public StoreException(String message) {
            super(message);
        }
    }
}
