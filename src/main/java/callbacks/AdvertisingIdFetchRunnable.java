package callbacks;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.telrazo.activities.MiscInfoActivity;

/**
 * Reads the Google advertising id off the main thread and shows it in its row. Without Play
 * services the row stays empty.
 */
public final class AdvertisingIdFetchRunnable implements Runnable {
    public final MiscInfoActivity activity;
    public final int id;

    public AdvertisingIdFetchRunnable(MiscInfoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        String advertisingId;
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        } catch (Exception e) {
            android.util.Log.w("MiscInfoActivity", "failed to get advertising id", e);
            return;
        }
        activity.runOnUiThread(() -> {
            activity.advertisingId = advertisingId;
            activity.advertisingIdItem.setValue(advertisingId);
        });
    }
}
