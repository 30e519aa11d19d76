// Stand-in for a Sentry Android internal under a shrunk name the served Sentry 6.34.0 does not have: a value read from its source and kept in f_3.
package io.sentry.android.core;

import sentrysupport.SentrySource;

public class h_2 {

    /** The kept value. */
    public Object f_3;

    // Reads the value from the source.
    public Object a(SentrySource source) {
        return source.get();
    }
}
