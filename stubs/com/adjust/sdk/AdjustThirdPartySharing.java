// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

/** Whether third-party sharing is on, as the app set it. */
public class AdjustThirdPartySharing {
    public final Boolean isEnabled;

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
