// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb.model;

/** Listener of an ad control: told when the control is clicked or its timer fires. */
public interface h0_2 {
    void a();
}
