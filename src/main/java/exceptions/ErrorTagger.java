package exceptions;

public final class ErrorTagger {
    private ErrorTagger() {
    }

    // The tag rides along as a suppressed throwable, so a handler finds it through getSuppressed().
    public static void attach(Throwable t, Object tag) {
        t.addSuppressed(new Tag(tag));
    }

    public static final class Tag extends RuntimeException {
        public final Object value;

        public Tag(Object value) {
            // No cause, suppression or stack trace is kept, so the tag carries only its value.
            super("tag: " + value, null, false, false);
            this.value = value;
        }
    }
}
