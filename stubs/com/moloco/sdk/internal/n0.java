// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal;

/** Outcome of an internal operation: success (m0_2) or failure (l0_2). */
public abstract class n0 {
}
