// Stand-in for Kotlin's null-check and equality intrinsics under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package c8;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 {

    private n_2() {
    }

    // checkNotNullParameter: throws when a non-null parameter is null.
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // areEqual: null-safe equality.
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // stringPlus: the text followed by the value.
    public static String n(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
