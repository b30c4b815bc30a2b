// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf;

/** A protocol message or its builder. */
public interface MessageOrBuilder {
}
