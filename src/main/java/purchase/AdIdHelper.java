package purchase;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

/**
 * The device identifiers the purchase requests send: the Google advertising id and the Firebase
 * user (app instance) id. Each is read once and kept; a failed read answers null and is retried
 * next time. Both reads block, so they are made off the main thread.
 */
public final class AdIdHelper {
    private static volatile AdIdHelper instance;

    private String adId;
    private String firebaseUserId;

    private AdIdHelper() {
    }

    public static AdIdHelper getInstance() {
        if (instance == null) {
            synchronized (AdIdHelper.class) {
                if (instance == null) {
                    instance = new AdIdHelper();
                }
            }
        }
        return instance;
    }

    public synchronized String getAdId(Context context) {
        if (adId == null) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                adId = info == null ? null : info.getId();
            } catch (Exception e) {
                PurchaseController.logger.error("Failed to get advertising id", e);
            }
        }
        return adId;
    }

    public synchronized String getFirebaseUserId(Context context) {
        if (firebaseUserId == null) {
            try {
                firebaseUserId = Tasks.await(FirebaseAnalytics.getInstance(context).a(), 5, TimeUnit.SECONDS);
            } catch (Exception e) {
                PurchaseController.logger.error("Failed to get firebase user id", e);
            }
        }
        return firebaseUserId;
    }
}
