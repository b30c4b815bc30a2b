package licensing;

import app.license.LicenseManager;

/**
 * Answers licence questions from the stored purchases.
 */
public final class LicenseController {
    private static final LicenseController INSTANCE = new LicenseController();

    public static LicenseController getInstance() {
        return INSTANCE;
    }

    public final boolean isProLicense(String skuGroup) {
        return LicenseManager.getInstance().isProLicensedFor(skuGroup == null ? "default" : skuGroup);
    }
}
