// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services;

/** Connectivity service. */
public interface a0_2 {
}
