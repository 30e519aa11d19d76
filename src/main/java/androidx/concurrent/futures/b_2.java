package androidx.concurrent.futures;

/**
 * String joins the chat code shares.
 */
public final class b_2 {

    /** The builder's text followed by first and second, as a string. */
    public static String c(StringBuilder builder, String first, String second) {
        // The builder passed in is changed too and keeps both appends after this returns.
        return builder.append(first).append(second).toString();
    }
}
