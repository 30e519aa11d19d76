package androidx.browser.browseractions;

/**
 * The app's own string joins, kept under this package where its callers name them.
 */
public final class a_2 {

    private a_2() {
    }

    /** first + separator + second, e.g. a label and its text or two ids joined by a marker. */
    public static String e(String first, String separator, String second) {
        return first + separator + second;
    }
}
