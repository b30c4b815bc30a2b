package listeners;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

import app.lifecycle.AppLogger2;

/**
 * Kind 0 reads the advertising id off the main thread and shows it on the misc-info screen. Built
 * without arguments it is the realtime config monitor's listener, which keeps no state.
 */
public final class NodeOwnerHolder implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("NodeOwnerHolder");

    public final Object target;
    public final int kind;

    public NodeOwnerHolder() {
        this(null, -1);
    }

    public NodeOwnerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        MiscInfoActivity activity = (MiscInfoActivity) target;
        String adId;
        try {
            adId = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
        } catch (Exception e) {
            LOG.error("Failed to get the advertising id", e);
            adId = null;
        }
        final String value = adId;
        activity.runOnUiThread(() -> {
            activity.adId = value;
            activity.adIdItem.setValue(value != null ? value : "unknown");
        });
    }
}
