// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf;

/** Marker type of the merged callback classes. */
public interface c5_2 {
}
