// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;

/**
 * The runtime that hands events to their backend. No backend is served here, so each event is
 * encoded with its transformer and then dropped.
 */
public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = new TransportRuntime();
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(Destination destination) {
        return new TransportFactory() {
            @Override
            public <T> com.google.android.datatransport.Transport<T> getTransport(String name, Class<T> payloadType,
                    com.google.android.datatransport.Encoding encoding, com.google.android.datatransport.Transformer<T, byte[]> transformer) {
                return event -> transformer.apply(event.getPayload());
            }
        };
    }
}
