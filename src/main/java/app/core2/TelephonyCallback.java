package app.core2;

import android.telephony.TelephonyDisplayInfo;

/** Reads the display network type once and reports 5G overrides to the monitor. */
public final class TelephonyCallback extends android.telephony.TelephonyCallback
        implements android.telephony.TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;
    public final int kind;

    public TelephonyCallback(NetworkMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean is5g = override == 3 || override == 4 || override == 5;
        monitor.updateNetworkType(is5g ? 10 : 5);
    }
}
