// Stand-in for Firebase's datatransport registration (not served here): no transport backend exists.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    // The transport component: none, events are dropped (see DefaultScheduler).
    public static Object a(ComponentContainer container) {
        return null;
    }
}
