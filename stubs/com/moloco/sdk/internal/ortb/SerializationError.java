// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb;

public final class SerializationError {
    public final String details;

    public SerializationError(String details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "SerializationError(" + details + ")";
    }
}
