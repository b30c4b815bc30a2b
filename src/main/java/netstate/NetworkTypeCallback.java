package netstate;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.media3.common.C;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Follows the network type for a bandwidth meter. Registered as a telephony callback (kind 1),
 * it tells its holder when the display info shows 5G (type 10); as a listener reference it leads
 * to the meter whose estimate is reset on a network change.
 */
public class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Object holder;
    public final int kind;
    public WeakReference<Listener> listenerRef = new WeakReference<>(null);
    public Observer observer;

    public NetworkTypeCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();
        boolean is5g = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        if (holder instanceof Observer) {
            ((Observer) holder).updateNetworkType(is5g ? C.NETWORK_TYPE_5G_NSA : C.NETWORK_TYPE_4G);
        }
    }

    /** Knows the current network type and takes updates of it. */
    public interface Observer {
        int getNetworkType();

        void updateNetworkType(int networkType);
    }

    /** A listener of network type changes that owns a bandwidth meter. */
    public static class Listener {
        public final Meter meter;

        public Listener(Meter meter) {
            this.meter = meter;
        }
    }

    /** The state of a bandwidth meter that a network change resets. */
    public abstract static class Meter {
        public Context context;
        public int networkType;
        public boolean resetOnNetworkTypeChange;
        public String countryCode;
        public long bitrateEstimate;
        public int streamCount;
        public long sampleStartTimeMs;
        public long sampleBytesTransferred;
        public long totalBytesTransferred;
        public long totalElapsedTimeMs;
        public final SlidingPercentile slidingPercentile = new SlidingPercentile();

        public abstract long getInitialBitrateEstimate(int networkType);

        public abstract void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    /** Weighted samples kept for a percentile. */
    public static final class SlidingPercentile {
        public final ArrayList<Object> samples = new ArrayList<>();
        public int currentSortOrder = -1;
        public int nextSampleIndex;
        public int totalWeight;
    }
}
