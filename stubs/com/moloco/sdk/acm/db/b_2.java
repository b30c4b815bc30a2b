// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.db;

/** A stored metrics event. */
public class b_2 {
}
