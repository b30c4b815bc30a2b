package license;

import java.util.concurrent.ConcurrentHashMap;

import licensemodel.License;
import licensestore.LegacyLicenseStore;

// The app's licences by key ("default"), and the store of the licence format of older versions
// that is migrated into them.
public final class LicenseController {
    private static final ConcurrentHashMap<String, License> licenses = new ConcurrentHashMap<>();

    public final LegacyLicenseStore legacyStore;

    public LicenseController(LegacyLicenseStore legacyStore) {
        this.legacyStore = legacyStore;
    }

    public License getLicense(String key) {
        return licenses.get(key);
    }

    public static void saveLicense(String key, License license) {
        licenses.put(key, license);
    }
}
