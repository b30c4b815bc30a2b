// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf;

/** A wrapped unsigned 32-bit value. */
public final class UInt32Value implements MessageOrBuilder {
    private final int value;

    public UInt32Value(int value) {
        this.value = value;
    }

    public static UInt32Value of(int value) {
        return new UInt32Value(value);
    }

    public int getValue() {
        return value;
    }
}
