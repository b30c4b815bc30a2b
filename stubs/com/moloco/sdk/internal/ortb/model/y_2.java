// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb.model;

/** A bid response. */
public class y_2 {
}
