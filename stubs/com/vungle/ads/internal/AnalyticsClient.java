// Stand-in for the Vungle (Liftoff) ads SDK (not served here): called members only.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    // Reports an SDK error. The SDK's analytics endpoint is not present, so nothing is sent.
    public static void b(Sdk.SDKError.Reason reason, String message, Object logEntry) {
    }
}
