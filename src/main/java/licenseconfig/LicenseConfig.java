package licenseconfig;

import prefs.ConfigStore;

// Settings of the licence checks.
public final class LicenseConfig {
    public static final ConfigStore configStore = new ConfigStore("license_config");

    private LicenseConfig() {
    }
}
