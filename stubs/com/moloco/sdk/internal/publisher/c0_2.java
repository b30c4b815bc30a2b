// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** A banner ad; k is its coroutine scope. */
public class c0_2 {
    public Object k;
}
