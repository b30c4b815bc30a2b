// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport;

/** Makes transports for one destination. */
public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);
}
