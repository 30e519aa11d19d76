// Stand-in for Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the name the shrunk code calls.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    // Throws when a non-null parameter is null.
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // The same parameter check under its short name.
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Throws when a value that must not be null is null.
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    // Throws when an expression that must not be null is null.
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Null-safe equality.
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Throws for a lateinit property read before it was set.
    public static void throwUninitializedPropertyAccess(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
