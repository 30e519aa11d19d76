package androidx.concurrent.futures;

/**
 * String joins the chat code shares.
 */
public final class a_2 {

    /** prefix, number and suffix in one string, e.g. ("e", 3, "c") gives "e3c". */
    public static String c(String prefix, long number, String suffix) {
        // The parts are joined as text with no separators, so ("e", 3, "c") stays "e3c".
        return prefix + number + suffix;
    }
}
