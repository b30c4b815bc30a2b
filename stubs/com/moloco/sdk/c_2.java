// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk;

/**
 * The bid token request message. It carries no fields, so it encodes to no bytes, as an empty
 * protobuf message does.
 */
public final class c_2 {
    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        return new byte[0];
    }

    /** Builds the request message. */
    public static final class Builder {
        public Object build() {
            return new c_2();
        }
    }
}
