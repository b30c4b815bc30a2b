/*
 * Decides whether the app counts as licensed, and stores purchase data per product id.
 * LicenseManager is a lazily created singleton that reads purchases back as Purchase objects. A
 * device flagged as a test device, either locally or through a remote-config id list, is treated
 * as licensed and gets a synthetic purchase. savePurchase keeps the last active purchase under a
 * separate key before it writes the new data, encrypted and hex-encoded. It then raises a
 * LicenseChangedEvent. selectActivePurchase picks one purchase out of a list by its state and
 * expiry.
 */
package app.license;

import android.app.Application;
import android.text.TextUtils;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

import billing.LicenseChangedEvent;
import billing.Purchase;

import config.RemoteConfig;

import crypto.CryptoUtils;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

import purchase.CacheHelper;
import purchase.DeeplinkManager;
import purchase.PurchasePrefs;

public final class LicenseManager {
    public static final AppLogger2 logger = new AppLogger2(AppLogger2.decodeXor(""));
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile LicenseManager instance;
    public final CacheHelper cacheHelper;
    public final Application application;
    public final PurchaseStore store;

    public LicenseManager() {
        this.store = new PurchaseStore();
        // The application is captured once here, so AppContext.application must already be set
        // when getInstance is first called.
        this.application = AppContext.application;
        this.cacheHelper = new CacheHelper(application);
    }

    public static LicenseManager getInstance() {
        // Double-checked locking: the unlocked check avoids synchronizing once the instance
        // exists, and the locked check stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (LicenseManager.class) {
                if (instance == null) {
                    instance = new LicenseManager();
                }
            }
        }
        return instance;
    }

    public final Purchase loadPurchase(String productId) {
        // A test device gets a purchase built on the spot from the package name and fixed fields,
        // and stored data is ignored. A JSONException here is rethrown unchecked.
        if (isTestProDevice()) {
            JSONObject object = new JSONObject();
            String packageName = application.getPackageName();
            try {
                object.put("package_name", packageName);
            } catch (JSONException error) {
                throw new RuntimeException(error);
            }
            try {
                object.put("is_consumable", true);
            } catch (JSONException error) {
                throw new RuntimeException(error);
            }
            try {
                object.put("type", "");
            } catch (JSONException error) {
                throw new RuntimeException(error);
            }
            return new Purchase(object);
        }
        // Returns null both when nothing is stored for the product and when the stored text is not
        // valid JSON; the parse error is only logged.
        String jsonStr = PurchasePrefs.loadPurchaseJson(productId);
        if (jsonStr == null) {
            return null;
        }
        try {
            return new Purchase(new JSONObject(jsonStr));
        } catch (JSONException error) {
            logger.error(null, error);
            return null;
        }
    }

    public static boolean savePurchase(String productId, Purchase purchase) {
        String previousJson = PurchasePrefs.loadPurchaseJson(productId);
        String secureData = null;
        String newJson;
        if (purchase == null) {
            newJson = null;
        } else {
            newJson = purchase.json.toString();
        }
        String message = "save, previousPurchaseJsonString: " + previousJson + ", newPurchaseJsonString: " + newJson;
        AppLogger2 logger = LicenseManager.logger;
        logger.debug(message);
        // TextUtils.equals treats two nulls as equal, so clearing an already empty product, or
        // saving identical JSON, changes nothing and returns false.
        if (!TextUtils.equals(previousJson, newJson)) {
            Purchase previousPurchase;
            if (previousJson != null) {
                try {
                    previousPurchase = new Purchase(new JSONObject(previousJson));
                } catch (JSONException error) {
                    logger.error(null, error);
                    previousPurchase = null;
                }
            } else {
                previousPurchase = null;
            }
            // An active purchase that is about to be replaced is copied to the
            // previous_active_purchase_data_ key first, so it stays available after the overwrite.
            if (previousPurchase != null && previousPurchase.isActive()) {
                PurchasePrefs.store.putString(AppContext.application, "previous_active_purchase_data_" + productId,
                        previousJson);
            }
            if (newJson != null) {
                // secureData stays null when the purchase is null, no key is created, or
                // encryption throws, and that null is what gets written under purchase_data_.
                SecretKey secretKey = CryptoUtils.createKey(PurchasePrefs.keySeed);
                if (secretKey != null) {
                    try {
                        Cipher cipher = Cipher.getInstance("DES");
                        // Mode 1 is Cipher.ENCRYPT_MODE.
                        cipher.init(1, secretKey);
                        byte[] encrypted = cipher.doFinal(newJson.getBytes("UTF8"));
                        if (encrypted != null) {
                            // Hex-encode the cipher text.
                            StringBuilder builder = new StringBuilder(encrypted.length * 2);
                            for (byte value : encrypted) {
                                // Masking with 0xf after the shift drops the sign extension of
                                // negative bytes, so byte -1 (0xFF) gives "FF" and 0x3A gives
                                // "3A", two characters per byte.
                                builder.append("0123456789ABCDEF".charAt(value >> 4 & 0xf));
                                builder.append("0123456789ABCDEF".charAt(value & 0xf));
                            }
                            secureData = builder.toString();
                        }
                    } catch (Exception e) {
                        CryptoUtils.logger.error(e.getMessage(), e);
                    }
                }
            }
            PurchasePrefs.store.putString(AppContext.application, "purchase_data_" + productId, secureData);
            // The change event is posted only after the new value has been stored, so listeners
            // that reload see the updated data.
            y50.c_2.b().e(new LicenseChangedEvent());
            logger.debug("License saved");
            return true;
        }
        logger.debug("Purchase data not changed.");
        return false;
    }

    public final boolean isProLicensed() {
        return isTestProDevice() || isProLicensedFor("default");
    }

    public final boolean isProLicensedFor(String productId) {
        boolean z = true;
        if (isTestProDevice()) {
            return true;
        }
        Purchase loadPurchase = loadPurchase(productId);
        // A purchase counts only if it is stored, parses and reports isActive; an inactive stored
        // purchase gives false.
        if (loadPurchase == null || !loadPurchase.isActive()) {
            z = false;
        }
        return z;
    }

    // Devices flagged locally or listed in remote config count as licensed.
    public final boolean isTestProDevice() {
        PreferenceStore prefs = PurchasePrefs.store;
        Application context = application;
        // The local test_pro_license flag short-circuits the remote check.
        if (!prefs.getBoolean(context, "test_pro_license", false)) {
            RemoteConfig config = RemoteConfig.getInstance();
            String[] deviceIds = config.toStringArray(config.cdrStart("com_TestProLicenseDeviceId"), null);
            if (deviceIds != null) {
                String deviceId = prefs.getString(AppContext.application, "pro_device_id", null);
                // With no stored id, a device-id fetch starts whose kind-0 callback stores
                // pro_device_id. This call still returns false, and a later call can match.
                if (TextUtils.isEmpty(deviceId)) {
                    DeeplinkManager.getInstance().fetchDeviceId(context, new MultiplexCallback(0));
                }
                if (deviceId != null) {
                    for (String candidate : deviceIds) {
                        if (candidate != null && candidate.equals(deviceId)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    // Prefers a purchase in state 2, otherwise the state-1 purchase with the latest expiry.
    public static Purchase selectActivePurchase(List list) {
        Purchase activePurchase = null;
        // A null or empty list returns null.
        if (list != null && !list.isEmpty()) {
            Purchase latestExpiringPurchase = null;
            for (Purchase candidate : (List<Purchase>) list) {
                int state = candidate.getState();
                if (state == 2) {
                    activePurchase = candidate;
                    break;
                }
                // optLong gives 0 for a missing expires_timestamp. For state-1 purchases expiring
                // at 100 and then 200, the second wins; on a tie the earlier one is kept because
                // the comparison is strict.
                if (state == 1 && (latestExpiringPurchase == null
                        || (latestExpiringPurchase.json.optLong("expires_timestamp") * 1000L) < (candidate.json
                                .optLong("expires_timestamp") * 1000L))) {
                    latestExpiringPurchase = candidate;
                }
            }
            if (activePurchase != null) {
                return activePurchase;
            }
            return latestExpiringPurchase;
        }
        return null;
    }
}
