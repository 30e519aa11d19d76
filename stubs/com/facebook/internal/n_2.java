// Stand-in for the Facebook SDK's internal Logger (not served here): writes the lines to the Android log under the caller's tag.
package com.facebook.internal;

import android.util.Log;

import app.graph.LoggingBehavior;

public final class n_2 {

    /** The logger's companion, through which the callers log. */
    public static final a_2 e = new a_2();

    public static final class a_2 {

        public void b(LoggingBehavior behavior, String tag, String message) {
            Log.d(tag, behavior + ": " + message);
        }

        public void c(LoggingBehavior behavior, String tag, String format, Object... args) {
            b(behavior, tag, String.format(format, args));
        }
    }
}
