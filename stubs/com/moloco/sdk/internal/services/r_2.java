// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services;

/** Tracks the app's lifecycle for the SDK's services. */
public interface r_2 {
}
