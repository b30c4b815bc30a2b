// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.os.Build;

/** What the SDK reports about the device. */
public class DeviceInfo {
    public String phoneMCCMNC;
    public String phoneCarrier;

    public String getModel() {
        return Build.MODEL;
    }

    public String getHWV() {
        return Build.HARDWARE;
    }
}
