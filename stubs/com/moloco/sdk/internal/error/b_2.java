// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.error;

/** Reports an SDK error by name, with its data. */
public interface b_2 {
    void a(String errorName, a_2 data);
}
