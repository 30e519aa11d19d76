package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the name the error-report code calls them by.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws when a value that must not be null is null. */
    public static void checkNotNull(Object value, String name) {
        // name appears in the thrown error's message.
        Intrinsics.checkNotNull(value, name);
    }

    /** Throws when a non-null parameter is null. */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    /** Orders two longs: negative, zero or positive. */
    public static int compare(long first, long second) {
        // Example: compare(3, 7) is negative. Nothing is subtracted, so extreme values cannot
        // overflow.
        return Intrinsics.compare(first, second);
    }
}
