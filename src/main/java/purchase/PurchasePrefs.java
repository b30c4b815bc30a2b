package purchase;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import crypto.CryptoUtils;
import prefs.PreferenceStore;

/**
 * Where purchases are kept: "purchase_data_<productId>" holds the purchase JSON, DES-encrypted
 * with the key made from keySeed and hex-encoded (as LicenseManager.savePurchase writes it).
 */
public final class PurchasePrefs {
    public static final AppLogger2 LOG = new AppLogger2("PurchasePrefs");
    public static final PreferenceStore store = new PreferenceStore("license_purchase");
    public static final String keySeed = "one.drama.shorts.purchase";

    private PurchasePrefs() {}

    /** The stored purchase JSON of a product, or null when none is stored or it can't be read. */
    public static String loadPurchaseJson(String productId) {
        String secureData = store.getString(AppContext.application, "purchase_data_" + productId, null);
        if (TextUtils.isEmpty(secureData) || secureData.length() % 2 != 0) {
            return null;
        }
        SecretKey secretKey = CryptoUtils.createKey(keySeed);
        if (secretKey == null) {
            return null;
        }
        byte[] encrypted = new byte[secureData.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) Integer.parseInt(secureData.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            return null;
        }
    }
}
