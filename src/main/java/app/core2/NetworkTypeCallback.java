package app.core2;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.annotation.RequiresApi;

import app.network.ConnectivityHolder;

/**
 * Reads the display network type once (API 31+): LTE shown as 5G (override types 3, 4 and 5)
 * reports 5G NSA (10), anything else 4G (5).
 */
@RequiresApi(31)
public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final ConnectivityHolder holder;
    public final int kind;

    public NetworkTypeCallback(ConnectivityHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        holder.updateNetworkType(is5gNsa ? 10 : 5);
    }
}
