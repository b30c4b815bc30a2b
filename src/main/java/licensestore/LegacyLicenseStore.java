package licensestore;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.lifecycle.AppLogger2;
import licensemodel.License;

/**
 * The license store of earlier app versions: an encrypted license JSON under "LicenseInfo",
 * migrated once into the current store and then cleared.
 */
public class LegacyLicenseStore {
    public static final AppLogger2 LOGGER = new AppLogger2("LegacyLicenseStore");

    public final Context context;
    public final Prefs prefs;
    public final String cipherKey;

    public LegacyLicenseStore(Context context, String prefsName, String cipherKey) {
        this.context = context.getApplicationContext();
        this.prefs = new Prefs(prefsName);
        this.cipherKey = cipherKey;
    }

    /** The license the stored JSON describes. */
    public License parseLicense(JSONObject json) throws org.json.JSONException {
        return License.fromJson(json);
    }

    /** SharedPreferences of one name, read and written through a context. */
    public static final class Prefs {
        private final String name;

        public Prefs(String name) {
            this.name = name;
        }

        public String getString(Context context, String key, String defaultValue) {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
        }

        public SharedPreferences.Editor edit(Context context) {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        }
    }
}
