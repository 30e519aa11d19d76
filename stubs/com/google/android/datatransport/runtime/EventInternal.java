// Stand-in for Google's datatransport (not served here): one event waiting to be sent.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
