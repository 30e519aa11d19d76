// Stand-in for Google's datatransport (not served here): told when an event has been scheduled (null) or failed.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
