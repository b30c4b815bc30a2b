// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** Banner ad load state. */
public class e0_2 {
}
