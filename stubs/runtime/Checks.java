// Stand-in for Kotlin's parameter and equality checks under the name the ad SDK forwarders call (Kotlin runtime as shrunk into the ad SDKs).
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    // Throws when a non-null parameter is null.
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Null-safe equality.
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Throws when an expression that must not be null is null.
    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // The text followed by the value.
    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
