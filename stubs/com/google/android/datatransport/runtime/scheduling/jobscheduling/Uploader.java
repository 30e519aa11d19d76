// Stand-in for Google's datatransport (not served here): sends stored events; none are ever stored here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {
    // Whether the context has pending events: none are stored.
    public static Object d(Uploader uploader, TransportContext context) {
        return Boolean.FALSE;
    }

    // Clean-up of events that are too old: nothing to clean.
    public static Object i(Uploader uploader) {
        return 0;
    }

    // The pending events of a context: none.
    public static Object b(Uploader uploader, TransportContext context) {
        return java.util.Collections.emptyList();
    }

    // Records the outcome for sent events: nothing was sent.
    public static Object g(Uploader uploader, Iterable events) {
        return null;
    }
}
