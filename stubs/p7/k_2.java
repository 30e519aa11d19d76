// Stand-in for Kotlin's result helpers under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package p7;

public final class k_2 {

    private k_2() {
    }

    // throwOnFailure: a step resumed with a failure rethrows it.
    public static void b(Object result) {
        if (result instanceof Failure) {
            throw sneaky(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }

    // A failed result as it is passed to a continuation.
    public static final class Failure {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
