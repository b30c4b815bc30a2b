// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** Sends events of one kind to the transport's destination. */
public interface Transport<T> {
    void send(Event<T> event);
}
