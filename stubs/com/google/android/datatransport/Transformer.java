// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** Turns an event's payload into the bytes sent. */
public interface Transformer<T, U> {
    U apply(T input);
}
