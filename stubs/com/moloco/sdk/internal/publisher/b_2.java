// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** The SDK's own show listener, which the publisher's listener is wrapped in. */
public interface b_2 extends a_2 {
}
