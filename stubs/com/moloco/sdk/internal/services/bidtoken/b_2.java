// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.services.bidtoken;

/** Whether a cached bid token must be refreshed. */
public enum b_2 {
    NEEDS_REFRESH, EXPIRING, NO_REFRESH_NEEDED
}
