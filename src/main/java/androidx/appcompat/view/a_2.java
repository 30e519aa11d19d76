package androidx.appcompat.view;

/**
 * The app's own two-part string join, kept under this package where its callers name it.
 */
public final class a_2 {

    private a_2() {
    }

    /** first followed by second, e.g. a prefix and ": " or a link base and an id. */
    public static String b(String first, String second) {
        // No separator is inserted; callers include it in either part, e.g. "Name: ".
        return first + second;
    }
}
