package androidx.appcompat.widget;

import android.widget.TextView;

/**
 * The app's own text joins, kept under this package where its callers name them: a count shown
 * in a text view, and a prefix started for more appends.
 */
public final class a_2 {

    private a_2() {
    }

    /** Shows prefix followed by the number, e.g. a like or badge count. */
    public static void i(String prefix, long count, TextView textView) {
        // Replaces the view's whole text. A null prefix shows as "null" before the count.
        textView.setText(prefix + count);
    }

    /** A builder holding first and then second, for the caller to append to. */
    public static StringBuilder g(String first, String second) {
        // A new builder on each call, already holding both parts. ("@", name) starts it as
        // "@name".
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
