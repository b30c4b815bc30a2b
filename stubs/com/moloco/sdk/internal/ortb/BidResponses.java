// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.BidResponse;

public final class BidResponses {
    private BidResponses() {}

    /** A parsed response is passed on as it is. */
    public static BidResponse process(BidResponse response) {
        return response;
    }
}
