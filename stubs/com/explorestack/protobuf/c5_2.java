// Stand-in for the BidMachine protobuf library (not served here): called members only.
package com.explorestack.protobuf;

/**
 * Supplies a value, such as a flag's current setting. Implementers override zza() or
 * resolveValue(); each one answers through the other.
 */
public interface c5_2 {
    default Object zza() {
        return resolveValue();
    }

    default Object resolveValue() {
        return zza();
    }
}
