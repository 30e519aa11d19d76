// Stand-in for Google's datatransport (not served here): the backend an event goes to.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
