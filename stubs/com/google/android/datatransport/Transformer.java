// Stand-in for Google's datatransport (not served here): turns an event into the bytes that are sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T value);
}
