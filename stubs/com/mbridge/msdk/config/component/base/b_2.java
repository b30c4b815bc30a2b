// Stand-in for the Mintegral SDK (not served here): called members only.
package com.mbridge.msdk.config.component.base;

/** A component of the SDK's config pipeline. */
public class b_2 {
}
