// Stand-in for Vungle's storage errors (Vungle SDK internals, not served here).
package persistence;

public final class Storage {

    private Storage() {
    }

    public static class StorageException extends Exception {

        public StorageException(String message) {
            super(message);
        }
    }
}
