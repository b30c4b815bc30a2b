// Stand-in for the explorestack (BidMachine) protobuf runtime (not served here): called members only.
package com.explorestack.protobuf;

/** A free-form key/value message. */
public class Struct {
}
