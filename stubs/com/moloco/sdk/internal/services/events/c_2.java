// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services.events;

/** Builds custom user events for tracking. */
public interface c_2 {
}
