// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** One event handed to a transport: its payload. */
public final class Event<T> {
    private final T payload;

    private Event(T payload) {
        this.payload = payload;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload);
    }

    public T getPayload() {
        return payload;
    }
}
