// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

/** Takes the SDK's settings; without the SDK nothing is sent. */
public class ActivityHandler {
    public AdjustConfig config;
    public AdjustThirdPartySharing thirdPartySharing;

    public static void U(AdjustThirdPartySharing sharing, ActivityHandler handler) {
        handler.thirdPartySharing = sharing;
    }

    public static void g(ActivityHandler handler, AdjustConfig config) {
        handler.config = config;
    }
}
