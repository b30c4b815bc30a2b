package purchase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.multi.TaggedHolder;

/**
 * Attribution of this install: the advertising id ("default") and the campaign the install came
 * from (read once from the Play install referrer and kept in preferences). Purchases carry both.
 */
public final class DeeplinkManager {
    private static final String TAG = "DeeplinkManager";
    private static final String PREFS = "deeplink_attribution";
    private static final String KEY_CAMPAIGN = "utm_campaign";
    private static final String KEY_REFERRER_READ = "referrer_read";

    private static volatile DeeplinkManager instance;
    private static Context appContext;

    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Object> deeplinkCallbacks = new ArrayList<>();

    public static DeeplinkManager getInstance() {
        if (instance == null) {
            synchronized (DeeplinkManager.class) {
                if (instance == null) {
                    instance = new DeeplinkManager();
                }
            }
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /** The advertising id, or null when it is unavailable or ad tracking is limited. Blocks. */
    public static String loadDefault(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            if (info == null || info.isLimitAdTrackingEnabled()) {
                return null;
            }
            return info.getId();
        } catch (Exception e) {
            Log.w(TAG, "advertising id unavailable: " + e);
            return null;
        }
    }

    /**
     * The campaign of this install, or null when none is known yet; the first call starts reading
     * the install referrer.
     */
    public String load(Context context) {
        initialize(context);
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(KEY_REFERRER_READ, false)) {
            readInstallReferrer(prefs);
        }
        return prefs.getString(KEY_CAMPAIGN, null);
    }

    /** Registers a callback for deep links that reach the app after install. */
    public void register(Application application, Object callback) {
        initialize(application);
        synchronized (deeplinkCallbacks) {
            deeplinkCallbacks.add(callback);
        }
    }

    /** Tells callback the device id (the advertising id, else the Android id) on the main thread. */
    public void fetchDeviceId(Context context, DeviceIdCallback callback) {
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            String id = loadDefault(app);
            if (TextUtils.isEmpty(id)) {
                id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            String deviceId = id;
            handler.post(() -> callback.init(new TaggedHolder(deviceId, null)));
        });
    }

    /** Gathers the attribution (advertising id, campaign) a purchase is tagged with. */
    public void launchPurchase(Context context, PurchaseCallback callback) {
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            String adId = loadDefault(app);
            String campaign = load(app);
            handler.post(() -> callback.onPurchaseResult(new TaggedHolder(adId, campaign)));
        });
    }

    private void readInstallReferrer(SharedPreferences prefs) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(appContext).build();
        try {
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            ReferrerDetails details = client.getInstallReferrer();
                            prefs.edit().putString(KEY_CAMPAIGN, campaignOf(details.getInstallReferrer()))
                                    .putBoolean(KEY_REFERRER_READ, true).apply();
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                            prefs.edit().putBoolean(KEY_REFERRER_READ, true).apply();
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "install referrer unreadable: " + e);
                    } finally {
                        client.endConnection();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "install referrer unavailable: " + e);
        }
    }

    /** utm_campaign of a referrer query string such as "utm_source=x&utm_campaign=y". */
    static String campaignOf(String referrer) {
        if (referrer == null) {
            return null;
        }
        for (String part : referrer.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && KEY_CAMPAIGN.equals(part.substring(0, eq))) {
                return android.net.Uri.decode(part.substring(eq + 1));
            }
        }
        return null;
    }
}
